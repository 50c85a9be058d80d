/*
 * Hosts the account tab as a Compose page inside a ThemedFragment. Two activity-scoped view models
 * supply the state flows that ThemedContent collects and passes to AccountPage, along with handler
 * objects built from this fragment or a state plus a number. The three result launchers are
 * registered while the fragment is constructed, as the activity result API requires. Coachmark and
 * passkey flags live in remembered Compose state while the page stays composed. The public methods
 * cover menu taps, launch arguments, redirection links and the background-photo picker.
 */
package com.lannotix.account.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.AccountItemClickHandler
import app.account.AccountNavigationAction
import app.account.AccountScreenActions
import app.account.SocialItemClickHandler
import app.account.TileCardClickHandler
import app.sso.callbacks.StateUpdateAction
import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountHelper
import com.lannotix.account.AccountViewModelV2
import com.lannotix.account.MenuItemClickCallBack
import com.lannotix.account.R
import com.lannotix.account.SocialProfileViewModel
import com.lannotix.account.ui.AccountPage
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.getRemoteString
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.models.Theme
import com.lannotix.sso.account.models.State
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.menu.dao.model.menu.MenuOptionSelectedCallback
import org.koin.android.ext.android.inject

/**
 * The Compose account tab: AccountPage with the account and social profile state, each tap handed
 * to the app.account handlers that take this fragment.
 */
open class AccountFragmentV3 : ThemedFragment() {

    /**
     * activityViewModels ties both view models to the host activity, so their state outlives this
     * fragment's view and is shared with any fragment of that activity that asks for them.
     */
    val accountViewModel: AccountViewModelV2 by activityViewModels()
    val socialProfileViewModel: SocialProfileViewModel by activityViewModels()
    /**
     * inject resolves these from Koin lazily, on first use, not when the fragment is built.
     */
    val accountAnalytics: AccountAnalytics by inject()
    val ssoClientManager: SsoClientManager by inject()

    /**
     * These launchers are field initializers so that they register before the fragment is created;
     * registering later throws. Each one passes its result to an AccountPhotoResultCallback made
     * with this fragment and its own number. The cast adapts that callback to the contract's
     * output, here an ActivityResult.
     */
    @Suppress("UNCHECKED_CAST")
    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        app.account.AccountPhotoResultCallback(this, 0) as ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    /**
     * GetContent yields the picked Uri, or null when nothing is picked.
     */
    @Suppress("UNCHECKED_CAST")
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        app.account.AccountPhotoResultCallback(this, 1) as ActivityResultCallback<android.net.Uri?>
    )

    /**
     * RequestPermission yields whether the permission was granted.
     */
    @Suppress("UNCHECKED_CAST")
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        app.account.AccountPhotoResultCallback(this, 2) as ActivityResultCallback<Boolean>
    )

    /**
     * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Updates
     * therefore pause in the background, and the latest value arrives on return, recomposing the
     * page.
     */
    @Composable
    override fun ThemedContent(theme: Theme) {
        val accountUiState = accountViewModel.accountUiState.collectAsStateWithLifecycle()
        val animationProgress = accountViewModel.animationProgress.collectAsStateWithLifecycle()
        val communities = accountViewModel.communitiesUiState.collectAsStateWithLifecycle()
        val fileUpload = accountViewModel.profileUiState.collectAsStateWithLifecycle()
        val expandStates = accountViewModel.expandedStates.collectAsStateWithLifecycle()
        val passkeyPageState = accountViewModel.passkeyPageState.collectAsStateWithLifecycle()
        val socialProfile = socialProfileViewModel.getSocialProfileStateFlow().collectAsStateWithLifecycle()
        val partnerChannels = socialProfileViewModel.privateCommunitiesUiState.collectAsStateWithLifecycle()
        val showSocialMedia = socialProfileViewModel.getShowSocialMediaBottomSheetStateFlow().collectAsStateWithLifecycle()
        val socialMedia = socialProfileViewModel.getSelectedSocialMediaStateFlow().collectAsStateWithLifecycle()
        // Each coachmark shows until it is dismissed once; a coachmark on screen is recorded as shown.
        val isAccountCoachmarkShowed = remember { mutableStateOf(!preferenceHelper.isAccountCoachmarkShown) }
        // This flag is held as MutableState<Any?> and handed to StateUpdateAction as it is. The
        // load step below gets it cast to MutableState<Boolean>; the value stored here is a
        // Boolean.
        val isRNSocialAccountCoachmarkShowed =
            remember { mutableStateOf<Any?>(!preferenceHelper.isRNSocialAccountCoachmarkShown) }
        // passkeyResult starts null. The three passkey actions below and
        // showPasskeySuccessBottomSheet all share this one state.
        val passkeyResult = remember { mutableStateOf<State?>(null) }

        // Keyed on Unit, this runs once each time the page enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            @Suppress("UNCHECKED_CAST")
            themedContentScreenLoad(isAccountCoachmarkShowed, isRNSocialAccountCoachmarkShowed as MutableState<Boolean>)
        }
        // Keyed on the UI state's state field: each time it changes, the running handler is
        // cancelled and a new one starts.
        LaunchedEffect(accountUiState.value.state) {
            themedContentStateHandler(accountUiState, this@AccountFragmentV3)
        }

        PhoenixTheme(theme) {
            // Every callback here is a handler object made from this fragment or a state and a
            // number, so what a tap does is decided in that handler, not in this call. New handler
            // objects are made on each recomposition.
            @Suppress("UNCHECKED_CAST")
            AccountPage(
                animationProgress = animationProgress.value,
                accountUiState = accountUiState.value,
                communityChannels = communities.value,
                partnerChannels = partnerChannels.value,
                fileUploadData = fileUpload.value,
                expandStates = expandStates.value,
                onMenuOptionClicked = AccountItemClickHandler(this, 4),
                onUserCardBackPressClicked = AccountNavigationAction(this, 2),
                changeExpandedState = AccountItemClickHandler(this, 5),
                onBackgroundImageClicked = AccountNavigationAction(this, 7),
                onEditSocialProfileClicked = AccountNavigationAction(this, 9),
                onProfileQRScanClicked = AccountNavigationAction(this, 10),
                onProfileEditCountriesClicked = AccountNavigationAction(this, 11),
                onEditInterestsClicked = AccountNavigationAction(this, 12),
                onRedirectionClicked = TileCardClickHandler(this, 0),
                onSocialProfileAvatarIconClicked = AccountItemClickHandler(this, 6),
                onDOBSocialProfile = AccountNavigationAction(this, 8),
                onExploreCommunitiesClicked = AccountNavigationAction(this, 13),
                onUserInterestSeeMoreClicked = AccountNavigationAction(this, 14),
                onRecommendationSeeMoreClicked = AccountNavigationAction(this, 15),
                onCommunitiesSeeMoreClicked = AccountNavigationAction(this, 16),
                onRecommendationItemClicked = SocialItemClickHandler(this, 1),
                onCommunityItemClicked = TileCardClickHandler(this, 1),
                onCountryChipClicked = AccountNavigationAction(this, 17),
                onCountriesSeeMoreClicked = AccountNavigationAction(this, 0),
                onChipClicked = AccountNavigationAction(this, 1),
                onStaticMenuItemClicked = AccountItemClickHandler(this, 0),
                setAnimationProgress = AccountItemClickHandler(this, 1),
                onRetryClicked = AccountNavigationAction(this, 3),
                socialProfileState = socialProfile.value,
                isSocialEnabled = showSocialMedia.value,
                onDisplaySocialMediaBottomSheet = AccountItemClickHandler(this, 2),
                onDisplaySocialMediaLinkDialog = AccountItemClickHandler(this, 3),
                onSocialProfileV2CommunityItemClicked = SocialItemClickHandler(this, 0),
                socialMedia = socialMedia.value,
                isDismissed = isAccountCoachmarkShowed.value,
                showPasskeyBottomSheetFlag = passkeyPageState.value.showPasskeyBottomSheet,
                passkeyPageState = passkeyPageState.value,
                onCoachMarkDismissed = AccountScreenActions(this, isAccountCoachmarkShowed, 0) as () -> Unit,
                onRNCoachMarkDismissed = StateUpdateAction(isRNSocialAccountCoachmarkShowed, 23) as () -> Unit,
                onRegisterPasskeyClicked = AccountScreenActions(this, passkeyResult, 1) as () -> Unit,
                onViewAndManagePasskeyClicked = AccountScreenActions(this, passkeyResult, 2) as () -> Unit,
                showPasskeySuccessBottomSheet = passkeyResult as MutableState<State>,
                onPasskeyDismissed = AccountScreenActions(this, passkeyResult, 3) as () -> Unit,
                onRNQRCodeClicked = AccountNavigationAction(this, 4),
                onRNEditProfileClicked = AccountNavigationAction(this, 5),
                onRNSocialProfileClicked = AccountNavigationAction(this, 6)
            )
        }
    }

    /**
     * The menu and static items: logout clears the account before the host logs out, the others
     * go to the host or the bridge (the account screens by the menu ids of AccountFragmentV2); any
     * other item with a link and a title is routed by the bridge.
     */
    fun handleItemClick(id: String, url: String?, title: String?) {
        // The tap is tracked first, for every id, including ids that match no branch.
        analyticsWrapper.trackMenuButtonTap(id)
        // Each branch goes through the nullable bridge or an as? cast of the activity; if the
        // bridge is null or the activity lacks the interface, only the tracking happens. In
        // "favourites" the second let is not null-safe, so openFavourites runs even without a url
        // and gets four nulls. A url whose query is lineOfBusiness=hotel&country=AE gives "hotel",
        // null, null, "AE". "creditAccount" without its flag opens a web view only when title and
        // url are both set. The else branch also needs both before routing.
        when (id) {
            "logout" -> {
                // The account is cleared before the host is told of the logout, so the host's next
                // step finds it already cleared.
                accountViewModel.clearAccount()
                (activity as? MenuOptionSelectedCallback)?.onOptionSelected(id, url, title)
            }
            "developer" -> AccountHelper.bridge?.openDeveloperOptions(this)
            "app_version" -> (activity as? MenuItemClickCallBack)
                ?.menuItemClicked(ConstantHolder.MENU_ITEM_TYPE.APP_VERSION, null)
            "tnc" -> (activity as? MenuItemClickCallBack)?.menuItemClicked(ConstantHolder.MENU_ITEM_TYPE.TERM_OF_USE, null)
            "privacyPolicy" -> (activity as? MenuItemClickCallBack)
                ?.menuItemClicked(ConstantHolder.MENU_ITEM_TYPE.PRIVACY_POLICY, null)
            "personalInfo" -> AccountHelper.bridge?.openPersonalInfoPage(this)
            "travelDocument", "travelInformation" -> AccountHelper.bridge?.openSolleBex(this)
            "familyAndFriends" -> AccountHelper.bridge?.openFamilyFriends(this)
            "addresses" -> AccountHelper.bridge?.openAddresses(this)
            "giftVoucher" -> AccountHelper.bridge?.openGifts(this)
            "favourites" -> url?.let(Uri::parse).let { AccountHelper.bridge?.openFavourites(this, it?.getQueryParameter("lineOfBusiness"),
                it?.getQueryParameter("latitude"), it?.getQueryParameter("longitude"), it?.getQueryParameter("country")) }
            "security" -> AccountHelper.bridge?.openSecurity(this)
            "language" -> AccountHelper.bridge?.openLanguage(this, getString(R.string.drawer_language))
            "currency" -> AccountHelper.bridge?.openCurrency(this, getString(R.string.drawer_currency))
            "myCheckoutCards", "briraZo" -> AccountHelper.bridge?.openBriraZoCheckout(this)
            "creditAccount" -> if (CoreManager.isFlagEnabled("android_enable_credit_account")) AccountHelper.bridge?.openCreditAccount(this)
                else if (title != null && url != null) AccountHelper.bridge?.openWebView(this, url, title)
            else -> if (url != null && title != null) AccountHelper.bridge?.route(this, url, title)
        }
    }

    /** Opened with "additionalView" naming the social profile, the page starts on it. */
    fun handleAdditionalViewArguments() {
        // Any value containing "socialProfile" matches. A missing bundle or key compares null with
        // true and leaves the progress unchanged.
        if (arguments?.getString("additionalView")?.contains("socialProfile") == true) {
            accountViewModel.setAnimationProgress(1f)
        }
    }

    /** A redirection banner's link, with its label as the page title. */
    fun onRedirectionClicked(url: String?, title: String?) {
        // url and title reach route as they are, nulls included, unlike handleItemClick's
        // fallback, which needs both.
        AccountHelper.bridge?.route(this, url, title)
    }

    /** The background photo: take one (asking for the camera first) or pick one from the gallery. */
    fun openUploadBottomSheet() {
        // The ids 1 and 2 must match the cases in onClickAction below. Changing one without the
        // other leaves a row that only triggers the navigateUp call.
        val actions = listOf(
            ActionModel(id = 1, name = getRemoteString(R.string.account_social_profile_dialog_take_photo_option)),
            ActionModel(id = 2, name = getRemoteString(R.string.account_social_profile_dialog_select_from_album_option))
        )
        // The events listener is set on the base activity before the sheet is requested below. If
        // baseActivity() is null, no listener is set but the sheet is still requested.
        baseActivity()?.setMoreActionBottomSheetEvents(object : MoreActionBottomSheet.MoreActionBottomSheetEvents() {
            override fun onClickAction(item: ActionModel) {
                when (item.id) {
                    // Without the camera permission no photo is taken here. The permission request
                    // runs instead, and its answer goes to cameraPermissionLauncher's callback.
                    1 -> if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The capture result arrives at cameraLauncher's callback, not in this
                        // method.
                        cameraLauncher.launch(Intent("android.media.action.IMAGE_CAPTURE"))
                    } else {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                    2 -> galleryLauncher.launch("image/*")
                }
                // This runs after any tapped item, even an id matching neither case, once any
                // launch has been started.
                AccountHelper.bridge?.navigateUp(this@AccountFragmentV3)
            }
        })
        AccountHelper.bridge?.openMoreActionBottomSheetFragment(this, MoreActionModel(title = "", actions = actions))
    }

    /**
     * initialIndex lives in the companion object, so all instances share one value, and it keeps
     * its last setting for the life of the process.
     */
    companion object {
        /** The tab the page opens on. */
        var initialIndex = 0
    }
}
