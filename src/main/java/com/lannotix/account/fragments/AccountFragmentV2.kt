/*
 * Runs the account screen. It observes three LiveData streams from the activity-scoped
 * AccountViewModel: account status, communities and background-image uploads. It wires each button
 * in the binding to navigation, analytics or the AccountHelper bridge, and every menu selection is
 * dispatched by id through onMenuItemClicked. onResume makes the status bar transparent and
 * edge-to-edge, and onPause puts back a white bar with dark icons and records whether the
 * social-profile MotionLayout was open so onResume can reopen it. A background change goes from
 * permission launchers to the camera or gallery launcher, then to uploadBackgroundImage, whose
 * observer dismisses the loading dialog.
 */
package com.lannotix.account.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountHelper
import com.lannotix.account.AccountViewModel
import com.lannotix.account.MenuItemClickCallBack
import com.lannotix.account.R
import com.lannotix.account.databinding.FragmentAccountV2Binding
import com.lannotix.account.models.NewMenuItems
import com.lannotix.account.models.toTileModelUsedCommunities
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.CoreManager
import com.lannotix.core.R as CoreR
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.CustomLayoutManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.closeKeyboard
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.toolBar
import com.lannotix.phoenix.adapters.TileCardAdapterListener
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.setOnTapListener
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.phoenix.widgets.TileCardView
import com.lannotix.phoenix.widgets.UserProfileView
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.CommunityChannels
import com.lannotix.sso.account.models.ProfileFileUploadResponse
import com.lannotix.sso.menu.dao.model.menu.MenuOptionSelectedCallback
import com.lannotix.sso.menu.dao.model.menu.MenuResponse
import com.lannotix.sso.menu.dao.model.menu.SubMenu
import com.lannotix.sso.util.SSOHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Open for subclassing; the binding can be null outside the view lifecycle, so members reached
 * from listeners and lifecycle callbacks read it with binding?.
 */
open class AccountFragmentV2 : BaseFragment<FragmentAccountV2Binding>() {

    override var customStyleId: Int? = CoreR.style.RedMaterialTheme
    /**
     * Assigned in onAttach only when the host context implements the interface; the ava, tnc,
     * privacyPolicy and app_version ids need that, since reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuItemClickCallback: MenuItemClickCallBack
    /**
     * Same rule as menuItemClickCallback: only the logout id reads it, and the host must implement
     * MenuOptionSelectedCallback.
     */
    lateinit var menuOptionSelectedCallback: MenuOptionSelectedCallback
    private val analyticsWrapper: AnalyticsWrapper by inject()
    val accountAnalytics by inject<AccountAnalytics>()

    /**
     * Top-level menu definitions; the menu listener looks up the expanded parent and its subMenus
     * here and clears its config.isExpanded on collapse, and getMenuLink flattens the sub-menus
     * into menuLinks.
     */
    var menuResponses: List<MenuResponse>? = null
    /**
     * Sub-menu id to (url, title), refilled by getMenuLink on each call; entries are overwritten
     * but never removed.
     */
    private val menuLinks = HashMap<String, Pair<String, String>>()
    /**
     * Scoped to the activity, so LiveData values outlive this fragment's view and are replayed to
     * the observers registered again in onViewCreated.
     */
    private val viewModel: AccountViewModel by activityViewModels()
    /**
     * Parent rows the menu listener has expanded or toggled, matched by item.item.id.
     */
    val selectedItems: MutableList<NewMenuItems> = ArrayList()
    private var lastMenuPosition: Int? = null
    /**
     * Written in onPause from the MotionLayout progress and read in onResume to jump back to the
     * social-profile end state.
     */
    private var socialProfileExpanded = false
    private var pendingNavigation = false
    /**
     * Tracks which end the MotionLayout last settled on, 0 or 1, as set in onTransitionCompleted.
     */
    private var lastTransitionProgress = 0f

    private var profileModel = UserProfileView.Model()

    // Exposes the view binding to the menu and redirection listeners
    internal val accountBinding: FragmentAccountV2Binding?
        get() = binding

    // Handle Back Press
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        // Navigates up first, then asks the bridge to show the bottom navigation again, undoing
        // the false passed in onResume.
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
            AccountHelper.bridge?.bottomNavStatus(this@AccountFragmentV2, true)
        }
    }

    /**
     * Only onTransitionCompleted does work; the start and change callbacks are left empty.
     */
    private val animationListener: MotionLayout.TransitionListener =
        object : MotionLayout.TransitionListener {

            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Progress 1.0 is the social-profile end state, so each time the layout settles
                // there a top-bar tap and a social-profile screen view are logged.
                if (binding?.motionLayout?.progress == 1.0f) {
                    accountAnalytics.trackTopBarTap()
                    accountAnalytics.trackSocialProfileScreenView()
                }

                // Flips only on a settled change of end: 1 then 0 gives 0, and 0 then 1 gives 1;
                // any progress other than exactly 0 or 1 leaves it as it was.
                if (lastTransitionProgress == 1.0f && binding?.motionLayout?.progress == 0f) {
                    lastTransitionProgress = 0.0f
                }
                if (lastTransitionProgress == 0f && binding?.motionLayout?.progress == 1.0f) {
                    lastTransitionProgress = 1.0f
                }
            }
        }

    /**
     * Ignores the resource contents, so any emission, whatever its state, hides the dialog and the
     * header loader that onViewCreated may have started.
     */
    private val accountStatusObserver = Observer<Resource<Account>> {
        showLoadingDialog(false)
        binding?.headers?.showLoader(false)
    }

    /**
     * Passes the data on even when null; setCommunities then leaves the list untouched.
     */
    private val communitiesObserver = Observer<Resource<List<CommunityChannels>>> { resource ->
        setCommunities(resource?.data)
    }

    /**
     * Any emission from an upload or a delete ends the loading dialog.
     */
    private val uploadBackgroundObserver = Observer<Resource<ProfileFileUploadResponse>> {
        showLoadingDialog(false)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; the grant counts only when every requested permission is true, and
     * an empty map also passes all { }.
     */
    override val storageRequestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                storagePermissionListener.onGranted()
            } else {
                storagePermissionListener.onDenied()
            }
        }

    /**
     * Receives the outcome of storageRequestPermissionLauncher: a grant opens the gallery picker,
     * a denial shows the storage-permission toast.
     */
    override val storagePermissionListener: BaseFragment.StoragePermissionListener =
        object : BaseFragment.StoragePermissionListener {
            override fun onDenied() {
                showToast(getString(R.string.chat_storage_permission), 0)
            }

            override fun onGranted() {
                openGallery()
            }
        }

    /**
     * On RESULT_OK the Uri carried in the returned intent, possibly null, is sent with the flag
     * false, as opposed to the null Uri and true used by deleteBackgroundImage.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.uploadBackgroundImage(SsoManager.userId, result.data?.data, false)
            }
        }

    /**
     * Same upload path as the camera; a cancelled pick (any result other than RESULT_OK) sends
     * nothing.
     */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.uploadBackgroundImage(SsoManager.userId, result.data?.data, false)
            }
        }

    /**
     * A grant re-enters checkForCameraPermission, which now sees the permission and launches the
     * camera; a denial does nothing.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                checkForCameraPermission()
            }
        }

    /**
     * Already granted: fire the capture intent; otherwise request CAMERA, whose callback calls
     * back in here once it is granted.
     */
    fun checkForCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.CAMERA"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The capture intent is launched only while an activity with a package manager is
            // attached.
            if (activity?.packageManager != null) {
                cameraLauncher.launch(Intent("android.media.action.IMAGE_CAPTURE"))
            }
        } else {
            cameraPermissionLauncher.launch("android.permission.CAMERA")
        }
    }

    /**
     * Delegates to the base fragment, whose result arrives through
     * storageRequestPermissionLauncher and storagePermissionListener.
     */
    fun checkForStoragePermission() {
        checkExternalStoragePermission()
    }

    fun deleteBackgroundImage() {
        // Returns early when there is no account data, no lifeProfile or a null background image,
        // so nothing is deleted then.
        val savedImage =
            viewModel.accountStatusLiveData.value?.data?.lifeProfile?.backgroundImage ?: return
        // a blank saved image falls back to the last uploaded one
        val backgroundImage = if (savedImage.isBlank()) {
            viewModel.uploadBackgroundImageLiveData.value?.data?.url
        } else {
            savedImage
        }
        // Example: a blank saved image with a last upload URL sends the delete (null Uri, true); a
        // blank saved image with no upload URL sends nothing.
        if (!backgroundImage.isNullOrBlank()) {
            viewModel.uploadBackgroundImage(SsoManager.userId, null, true)
        }
    }

    /**
     * Opens the system picker over external image content; the chosen image comes back through
     * galleryLauncher.
     */
    private fun openGallery() {
        galleryLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    /**
     * Title source depends on tile type: PRIMARY uses primaryDetail, any other type uses
     * mainDetail, and a null title falls back to the recommended-posts string.
     */
    private fun openRecommendedPost(tileCardData: TileCardData) {
        val title = if (tileCardData.type == TileCardView.ViewType.PRIMARY) {
            tileCardData.primaryDetail?.title
        } else {
            tileCardData.mainDetail?.title
        } ?: getString(R.string.social_profile_recommended)
        // Opens only while a context is attached; a null redirectUrl is passed as an empty string.
        context?.let {
            CoreWebViewFragment.webViewModulesBridge?.open(
                it,
                tileCardData.redirectUrl.orEmpty(),
                title
            )
        }
    }

    /**
     * Rebuilds the cache from every sub-menu with a non-null url on each call, then looks the id
     * up; a null menuResponses leaves earlier entries in place.
     */
    private fun getMenuLink(menuId: String): Pair<String, String>? {
        menuResponses?.let { menus ->
            for (menuItem in menus) {
                for (subMenu: SubMenu in menuItem.subMenus) {
                    val url = subMenu.url
                    if (url != null) {
                        // Sub-menus with a null id share one key, so the last of them wins.
                        menuLinks[subMenu.id ?: ""] = Pair(url, subMenu.title ?: "")
                    }
                }
            }
        }
        return menuLinks[menuId]
    }

    private fun showDeveloperOptions() {
        val bridge = AccountHelper.bridge
        // A null bridge counts as disabled and hides the developer options row.
        if (bridge?.isDeveloperEnabled() == true) {
            binding?.submenuLayout?.developerOptionsLayout?.show()
        } else {
            binding?.submenuLayout?.developerOptionsLayout?.hide()
        }
    }

    /**
     * Logs the tap to CleverTap and analyticsWrapper before dispatching, so every id is tracked,
     * unknown ones included; a null menuId is recorded as the text "null".
     */
    fun onMenuItemClicked(menuId: String?, url: String?, title: String?) {
        val eventMap = HashMap<String, String>()
        eventMap["Account - Tile Clicked"] = menuId.toString()
        CleverTapHolderHelper.pushEvent(
            "aa_all_profile_actions",
            eventMap
        )
        analyticsWrapper.trackMenuButtonTap(menuId)
        // Most branches only forward to AccountHelper.bridge, so a null bridge turns them into
        // no-ops after the analytics calls.
        when (menuId) {
            "bookings" -> {
                AccountHelper.bridge?.openBooking(this@AccountFragmentV2)
            }
            "giftVoucher" -> {
                AccountHelper.bridge?.openGifts(this@AccountFragmentV2)
            }
            "pointsHistory" -> {
                AccountHelper.bridge?.openPointTransactionHistory(this@AccountFragmentV2)
            }
            "boardingPass" -> {
                AccountHelper.bridge?.openBoardingPass(this@AccountFragmentV2)
            }
            "travelDocument" -> {
                // travelDocument and travelInformation open the same openSolleBex screen.
                AccountHelper.bridge?.openSolleBex(this@AccountFragmentV2)
            }
            "travelInformation" -> {
                AccountHelper.bridge?.openSolleBex(this@AccountFragmentV2)
            }
            "personalInfo" -> {
                AccountHelper.bridge?.openAccountProfile(this@AccountFragmentV2)
            }
            "familyAndFriends" -> {
                AccountHelper.bridge?.openFamilyFriends(this@AccountFragmentV2)
            }
            "addresses" -> {
                AccountHelper.bridge?.openAddresses(this@AccountFragmentV2)
            }
            "security" -> {
                AccountHelper.bridge?.openSecurity(this@AccountFragmentV2)
            }
            "facesWithVB" -> {
                AccountHelper.bridge?.openDeeplinkToFaces(this@AccountFragmentV2)
            }
            "aaRide" -> {
                AccountHelper.bridge?.openAaRide(this@AccountFragmentV2)
            }
            "language" -> {
                AccountHelper.bridge?.openLanguage(
                    this@AccountFragmentV2,
                    getString(R.string.drawer_language)
                )
            }

            "currency" -> {
                AccountHelper.bridge?.openCurrency(
                    this@AccountFragmentV2,
                    getString(R.string.drawer_currency)
                )
            }
            "ava" -> {
                // The ava, tnc, privacyPolicy and app_version ids go to the host through
                // menuItemClickCallback instead of the bridge.
                menuItemClickCallback.menuItemClicked(ConstantHolder.MENU_ITEM_TYPE.CHAT_AVA, null)
            }
            "tnc" -> {
                menuItemClickCallback.menuItemClicked(ConstantHolder.MENU_ITEM_TYPE.TERM_OF_USE, null)
            }
            "privacyPolicy" -> {
                menuItemClickCallback.menuItemClicked(ConstantHolder.MENU_ITEM_TYPE.PRIVACY_POLICY, null)
            }
            "app_version" -> {
                menuItemClickCallback.menuItemClicked(ConstantHolder.MENU_ITEM_TYPE.APP_VERSION, null)
            }
            "rateOurApp" -> {
                CoreUtils.redirectToPlayStore(context)
            }
            "shareFeedback" -> {
                // Only opens the feedback survey when the menu entry carries a url.
                if (url != null)
                    AccountHelper.bridge?.openAccountFeedbackSurvey(this@AccountFragmentV2, url)
            }
            "logout" -> {
                // Clears account state in the view model before telling the host; from the logout
                // button, url and title arrive as null.
                viewModel.clearAccount()
                menuOptionSelectedCallback.onOptionSelected(menuId, url, title)
            }
            "developer" -> {
                AccountHelper.bridge?.openDeveloperOptions(this@AccountFragmentV2)
            }
            "myPocketWallet",
            "airasiaPockets" -> {
                // Both pocket ids are tracked with the same "Menu"/"account" entry point, then the
                // deep link is opened with a url that may be null.
                analyticsWrapper.trackPocketEntryPoint(
                    "Menu",
                    "account"
                )
                if (context != null) {
                    AccountHelper.bridge?.openDeeplinkToWallet(this@AccountFragmentV2, url)
                }
            }
            "referAFriend" -> {
                if (context != null) {
                    // Needs both url and title; prefers the URL with SSO parameters appended and
                    // falls back to the raw url when the helper returns null.
                    if (url != null && title != null) {
                        val referAsfUrl = SSOHelper.appendSsoParameterToUrlReferAFriend(url)
                        if (referAsfUrl != null) {
                            AccountHelper.bridge?.openWebView(
                                this@AccountFragmentV2,
                                referAsfUrl,
                                title
                            )
                        } else {
                            AccountHelper.bridge?.openWebView(this@AccountFragmentV2, url, title)
                        }
                    }
                }
            }

            "creditAccount" -> {
                // With the flag on, the native screen opens whatever url and title are; with it
                // off, the web view needs both.
                if (CoreManager.isFlagEnabled("android_enable_credit_account")) {
                    AccountHelper.bridge?.openCreditAccount(this@AccountFragmentV2)
                } else {
                    if (title != null && url != null) {
                        AccountHelper.bridge?.openWebView(this@AccountFragmentV2, url, title)
                    }
                }
            }
            "subscription" -> {
                if (CoreManager.isFlagEnabled("android_enable_unlimited_deals")) {
                        // With the flag on, url and title are passed even when null; otherwise the
                        // web view opens only when both are present.
                        AccountHelper.bridge?.openSuperPlus(this@AccountFragmentV2, url, title)
                } else if (title != null && url != null) {
                    AccountHelper.bridge?.openWebView(this@AccountFragmentV2, url, title)
                }
            }
            "transferPoints" -> {
                if (context != null) {
                    if (url != null && title != null) {
                        // Same shape as referAFriend but uses appendSsoParameterToUrl instead of
                        // the refer-a-friend variant.
                        val transferUrl = SSOHelper.appendSsoParameterToUrl(url)
                        if (transferUrl != null) {
                            AccountHelper.bridge?.openWebView(
                                this@AccountFragmentV2,
                                transferUrl,
                                title
                            )
                        } else {
                            AccountHelper.bridge?.openWebView(this@AccountFragmentV2, url, title)
                        }
                    }
                }
            }

            "myCheckoutCards" -> {
                // myCheckoutCards and briraZo open the same checkout screen.
                AccountHelper.bridge?.openBriraZoCheckout(this@AccountFragmentV2)
            }
            "briraZo" -> {
                AccountHelper.bridge?.openBriraZoCheckout(this@AccountFragmentV2)
            }

            "favourites" -> {
                // Each value is parsed from the url's query string, e.g.
                // "?lineOfBusiness=x&country=y" gives x and y with null latitude and longitude; a
                // null url makes all four null.
                val lineOfBusiness = url?.toUri()?.getQueryParameter("lineOfBusiness")
                val latitude = url?.toUri()?.getQueryParameter("latitude")
                val longitude = url?.toUri()?.getQueryParameter("longitude")
                val country = url?.toUri()?.getQueryParameter("country")
                AccountHelper.bridge?.openFavourites(
                    this@AccountFragmentV2,
                    lineOfBusiness,
                    latitude,
                    longitude,
                    country
                )
            }
            "gamesnack" -> {
                if (context != null) {
                    AccountHelper.bridge?.openObreLia(this@AccountFragmentV2)
                }
            }
            "gift" -> {
                AccountHelper.bridge?.openGift(this@AccountFragmentV2, url)
            }
            "checkIn" -> {
                AccountHelper.bridge?.openCheckIn(this@AccountFragmentV2)
            }
            "voipCalls" -> {
                // Opens the loyalty-id input dialog instead of navigating.
                showDialog()
            }
           else -> {
               // Ids without a branch are routed generically only when context, url and title are
               // all present; otherwise the tap ends after the analytics calls.
               if (context != null && url != null && title != null) {
                   AccountHelper.bridge?.route(this@AccountFragmentV2, url, title)
               }
           }
        }
    }
    /**
     * Builds the dialog only when a context is attached; both buttons dismiss it with cancel.
     */
    private fun showDialog() {
        // Inflated with a null parent because the dialog hosts the view through setView.
        val mAlertView = LayoutInflater.from(context).inflate(R.layout.twoinputs, null)

        val alertDialogBuilder: AlertDialog.Builder? = context?.let { AlertDialog.Builder(it) }
        if (alertDialogBuilder != null) {
            alertDialogBuilder.setTitle("Make a call")
            alertDialogBuilder.setMessage("Enter the loyalty Id of the user")
            alertDialogBuilder.setView(mAlertView)

            val dialogEditId = mAlertView.findViewById<EditText>(R.id.dialogText1)

            alertDialogBuilder.setPositiveButton(
                "ok"
            ) { dialog, _ ->
                val id = dialogEditId.getText().toString()
                dialog.cancel()
            }

            alertDialogBuilder.setNegativeButton(
                "Cancel"
            ) { dialog, _ -> dialog.cancel() }

            alertDialogBuilder.show()
        }
    }
    private fun setCommunities(list: List<CommunityChannels>?) {
        // Does nothing once the view is destroyed, and a null list leaves the current tiles and
        // labels as they are.
        val binding = binding ?: return
        if (list != null) {
            // Shows at most three communities: 5 gives 3 tiles and "see more"; exactly 3 also
            // shows "see more"; 2 gives 2 tiles without it; 0 shows the empty layout whose button
            // opens the posting screen.
            val data = list.take(3).mapTo(mutableListOf()) {
                it.toTileModelUsedCommunities()
            }
            if (data.isEmpty()) {
                binding.socialProfileLayout.emptyCommunitiesLayout.emptyActionButton.setOnClickListener {
                    findNavController().navigate(R.id.action_accountFragment_to_socialsPostingFragment)
                }
                binding.socialProfileLayout.emptyCommunitiesLayout.root.show()
            } else {
                binding.socialProfileLayout.emptyCommunitiesLayout.root.hide()
            }
            if (data.size >= 3) {
                binding.socialProfileLayout.labelCommunitiesSeeMore.show()
            } else {
                binding.socialProfileLayout.labelCommunitiesSeeMore.hide()
            }
            binding.socialProfileLayout.communitiesListView.setList(data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each callback is taken from the host only if it implements that interface; otherwise the
        // lateinit property stays unassigned.
        if (context is MenuItemClickCallBack) {
            menuItemClickCallback = context
        }
        if (context is MenuOptionSelectedCallback) {
            menuOptionSelectedCallback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the view model's performance metrics before any view exists.
        viewModel.metrics.getStartPerformanceMetrics()
    }

    /**
     * Layout the base fragment inflates for FragmentAccountV2Binding.
     */
    override val layoutId: Int get() = R.layout.fragment_account_v2

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the three observers added in onViewCreated, so a recreated view registers them
        // again without doubling.
        viewModel.accountStatusLiveData.removeObserver(accountStatusObserver)
        viewModel.uploadBackgroundImageLiveData.removeObserver(uploadBackgroundObserver)
        viewModel.communitiesLiveData.removeObserver(communitiesObserver)
    }

    override fun onPause() {
        super.onPause()
        // Puts back the resize input mode and the white status bar with dark icons that the rest
        // of the app expects after leaving this screen.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        requireActivity().window.statusBarColor = Color.WHITE
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        )
        windowInsetsControllerCompat.isAppearanceLightStatusBars = true
        // Assigning replaces all flags, including the layout-stable and fullscreen flags set in
        // onResume.
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Any progress above 0 counts as open, e.g. 0.4 mid-transition records true.
        socialProfileExpanded = (binding?.motionLayout?.progress ?: 0f) > 0f
        // Hides the overlay bottom sheet so it is closed on return.
        binding?.bottomOverlayView?.bottomSheetBehaviour?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard and uses ADJUST_NOTHING so the IME does not resize this layout.
        closeKeyboard()
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        // The window must draw system bar backgrounds and not be translucent for the
        // statusBarColor below to take effect.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        // Lays content under the status bar, and the false on the next statement gives light icons
        // over the transparent bar.
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        WindowInsetsControllerCompat(
            requireActivity().window, requireActivity().window.decorView
        ).isAppearanceLightStatusBars = false

        // Reopens the social profile if it was open at the last onPause.
        if (socialProfileExpanded) {
            binding?.motionLayout?.progress = 1f
        }
        // Hides the app's bottom navigation while this screen is visible; the back callback shows
        // it again.
        AccountHelper.bridge?.bottomNavStatus(this@AccountFragmentV2, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView as well as being
        // removed there explicitly.
        viewModel.accountStatusLiveData.observe(viewLifecycleOwner, accountStatusObserver)
        viewModel.communitiesLiveData.observe(viewLifecycleOwner, communitiesObserver)
        viewModel.uploadBackgroundImageLiveData.observe(viewLifecycleOwner,uploadBackgroundObserver)

        binding?.let { binding ->
            val isLoggedIn = viewModel.isUserLoggedIn()
            val socialConnectLayout = binding.headers
            val layoutMenu = binding.submenuLayout
            val layoutAccountSocialProfileBinding = binding.socialProfileLayout
            // Logged-in users see the social profile, headers with a loader and logout; guests
            // lose the top menu, subscription, social and logout sections.
            if (isLoggedIn) {
                layoutAccountSocialProfileBinding.root.show()
                socialConnectLayout.show()
                binding.headers.showLoader(true)
                layoutMenu.logout.show()
            } else {
                binding.menuTopLayout.hide()
                binding.subscriptionLayout.hide()
                layoutAccountSocialProfileBinding.root.hide()
                socialConnectLayout.hide()
                layoutMenu.logout.hide()
            }
            // The dark-mode switch and theme collector exist only when the flag is on and the
            // build is not production.
            if (CoreManager.isFlagEnabled("theme_dark_mode_enabled") && !CoreManager.isProduction) {
                // Collects for the view's lifetime, updating the shared dark-mode state and the
                // switch on Main for each theme emission.
                viewLifecycleOwner.lifecycleScope.launchSafe {
                    CoreManager.themeFlow.collect { theme ->
                        // Perform UI updates with the new theme
                        ThemedFragment.setDarkMode(theme.isDarkMode())
                        withContext(Dispatchers.Main) {
                            binding.submenuLayout.darkModeButton.isChecked = theme.isDarkMode()
                        }
                    }
                }

                layoutMenu.darkModeButton.show()
                layoutMenu.darkModeButton.isChecked = ThemedFragment.isDarkMode()
                // Toggling the switch asks CoreManager for dark or light mode instead of changing
                // the view directly.
                layoutMenu.darkModeButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // switch on dark mode
                        CoreManager.setDarkMode()
                    } else {
                        // switch on light mode
                        CoreManager.setLightMode()
                    }
                }
            }

            // getColor with a null theme; colorValue is null only when no context is attached, and
            // then the logout text keeps its color.
            val colorValue = context?.resources?.getColor(R.color.color_4B4FA6, null)
            if (colorValue != null) {
                layoutMenu.logout.setTextColor(colorValue)
            }
            layoutMenu.logout.setOnClickListener {
                onMenuItemClicked("logout", null, null)
            }
            layoutMenu.appVersion.text = AccountHelper.bridge?.appVersion()
            // Tapping the app version opens the logs screen.
            layoutMenu.appVersion.setOnClickListener {
                findNavController().navigate(R.id.action_accountFragment_to_Logs)
            }
            layoutMenu.overlayButton.setOnClickListener {
                binding.bottomOverlayView.bottomSheetBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Decides visibility from the bridge once per view creation; the click handler below
            // navigates to developer options.
            showDeveloperOptions()
            layoutMenu.developerOptionsLayout.setOnClickListener {
                findNavController().navigate(R.id.action_accountFragment_to_developerOptionFragment)
            }

            layoutAccountSocialProfileBinding.profileToggleButton.setOnClickListener {
                // Pops back to and including this destination; if it is not on the back stack, the
                // self action is used instead.
                val popBackStack = findNavController().popBackStack(R.id.accountFragmentV2, true)
                if (!popBackStack)
                    findNavController().navigate(R.id.action_accountFragment_self)
            }

            layoutAccountSocialProfileBinding.backgroundImageView.setOnTapListener {
                val popBackStack = findNavController().popBackStack(R.id.accountFragmentV2, true)
                if (!popBackStack)
                    findNavController().navigate(R.id.action_accountFragment_self)
            }

            layoutAccountSocialProfileBinding.labelCommunitiesSeeMore.setOnClickListener {
                findNavController().navigate(R.id.action_accountFragment_to_socialsCommunitiesFragment)
            }
            layoutAccountSocialProfileBinding.endorsementsButton.setOnClickListener {
                accountAnalytics.trackSocialItemEndorsedTap()
                findNavController().navigate(R.id.action_accountFragment_to_socialsProfileEndorsementFragment)
            }
            layoutAccountSocialProfileBinding.achievementsButton.setOnClickListener {
                accountAnalytics.trackSocialItemAchievementsTap()
                findNavController().navigate(R.id.action_accountFragment_to_socialsProfileAchievementsFragment)
            }
            layoutAccountSocialProfileBinding.activityButton.setOnClickListener {
                accountAnalytics.trackSocialItemActivityTap()
                findNavController().navigate(R.id.action_accountFragment_to_socialsActivityFragment)
            }
            layoutAccountSocialProfileBinding.createPostButton.setOnClickListener {
                findNavController().navigate(R.id.action_accountFragment_to_socialsPostingFragment)
            }
            layoutAccountSocialProfileBinding.userProfileButton.setOnClickListener {
                val bundle = bundleOf(
                    "serviceId" to ConstantHolder.PHNX_SC_SERVICE_ID,
                    "featureId" to ConstantHolder.PHNX_SC_FEATURE_ID,
                    "userId" to viewModel.getSocialUserId()
                )
                // Navigates only from this destination, so a second tap after navigation has
                // already moved does not run the action from the wrong destination.
                if (findNavController().currentDestination?.id == R.id.accountFragmentV2) {
                    findNavController().navigate(
                        R.id.action_accountFragment_to_socialsUserProfileFragment,
                        bundle
                    )
                }
            }
            layoutAccountSocialProfileBinding.overlayButton.setOnClickListener {
                binding.bottomOverlayView.bottomSheetBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            layoutAccountSocialProfileBinding.writeReviewButton.setOnClickListener {
                CoreManager.openWriteReviewWebView(parentFragmentManager)
            }
            layoutAccountSocialProfileBinding.creatorToolButton.setOnClickListener {
                CoreManager.openCreatorTool(
                    fragmentManager = parentFragmentManager,
                    token = viewModel.getAccessToken()
                )
            }
            layoutAccountSocialProfileBinding.communitiesListView.let { view ->
                view.setLayout(0, 0f, 4f, 0)
                view.setListener(object : TileCardAdapterListener {
                    override fun onItemClicked(tileCardData: TileCardData) {
                        // Opens the community chat only for tiles with a non-null id.
                        tileCardData.id?.let { id ->
                            AccountHelper.bridge?.openChatFragment(
                                this@AccountFragmentV2,
                                id
                            )
                        }
                    }

                    override fun onItemClickedWithPosition(
                        tileCardData: TileCardData,
                        position: Int
                    ) {
                        super.onItemClickedWithPosition(tileCardData, position)
                        // Calls the default handler, then tracks the community tap with its
                        // primary title and list position.
                        accountAnalytics.trackSocialItemCommunitiesTap(tileCardData.primaryDetail?.title, position)
                    }
                })
                view.setHasFixedSize(true)
            }

            // A tap on the item and a tap on its main label both open the recommended post; each
            // is tracked as a different event.
            layoutAccountSocialProfileBinding.recommendedPostsListView.let { view ->
                view.setListener(object : TileCardAdapterListener {
                    override fun onItemClicked(tileCardData: TileCardData) {
                        openRecommendedPost(tileCardData)
                    }

                    //clicked on social item - social item recommended post tap
                    override fun onItemClickedWithPosition(
                        tileCardData: TileCardData,
                        position: Int
                    ) {
                        super.onItemClickedWithPosition(tileCardData, position )
                        accountAnalytics.trackSocialItemRecommendedPostTap(tileCardData, position)
                    }

                    //clicked on social item - social item recommended category tap
                    override fun onMainLabelClicked(tileCardData: TileCardData, position: Int) {
                        super.onMainLabelClicked(tileCardData, position )
                        openRecommendedPost(tileCardData)
                        accountAnalytics.trackSocialItemRecommendedCategoryTap(tileCardData, position)
                    }
                })
                view.setLayout(0, 0f, 6f, 0)
                view.setHasFixedSize(true)
            }

            // Attached after all wiring so completed transitions report through animationListener.
            binding.motionLayout.setTransitionListener(animationListener)
        }

        // Opened in standalone social-profile mode: shows the back button, jumps to the end state
        // and removes the top and content views, leaving only the social profile.
        if (arguments != null && requireArguments().getBoolean("display_social_profile", false)) {
            binding?.let { binding ->
                binding.socialProfileLayout.backButton.let { socialProfileView ->
                    socialProfileView.show()
                    socialProfileView.setOnClickListener {
                        val popBackStack =
                            findNavController().popBackStack(R.id.accountFragmentV2, true)
                        if (!popBackStack)
                            findNavController().navigate(R.id.action_accountFragment_self)
                    }
                }
                binding.motionLayout.progress = 1f
                binding.motionLayout.removeView(binding.accountTopView)
                binding.motionLayout.removeView(binding.accountContentView)
            }
        } else {
            // Only the normal account entry logs the bottom-navigation screen view.
            analyticsWrapper.trackBottomNavigationScreen("Account")
            // A 1 ms duration makes the jump to the social-profile end almost instant; the
            // duration is then set back to 1000 ms for later user transitions.
            if (arguments != null && arguments?.getString("additionalView")?.contains("socialProfile") == true) {
                binding?.motionLayout?.setTransitionDuration(1)
                binding?.motionLayout?.transitionToEnd()
                binding?.motionLayout?.setTransitionDuration(1000)
            }
            // Any additionalView argument shows the loading dialog, which the next account-status
            // emission hides.
            if (arguments != null && arguments?.getString("additionalView") != null) {
                showLoadingDialog(true)
            }


        }
        // The menu listener casts this layout manager to CustomLayoutManager, so it must stay that
        // type.
        binding?.menuListView?.layoutManager = CustomLayoutManager(context)
        // Requests account data, whose status emission hides the loaders started above.
        viewModel.getAccountData()
    }

    /**
     * Ignores the toolbar passed in and hides the shared toolbar, since this screen draws its own
     * header.
     */
    override fun setUpToolbar(toolbar: Toolbar?) {
        toolBar()?.hide()
    }

    /**
     * When the base class reports the error as handled, a generic unknown-error toast is shown as
     * well and true is returned; otherwise false.
     */
    override fun showError(message: String): Boolean {
        if (super.showError(message)) {
            showToast(getString(R.string.error_unknown))
            return true
        }
        return false
    }

    companion object {
        var isGAEventFired: Boolean = false
    }
}
