/*
 * Runs the home screen: a collapsing app bar with a hero banner, header icons and up to two action
 * buttons, a recycler list of home modules, shimmer, error and offline states, and a floating
 * radio player. Data arrives through homePageViewModel.mediatorLiveData. SUCCESS goes to
 * handleSuccessResponse, which fills the adapter, starts ad loading and calls setExpandendToolbar
 * to build the banner, icons and action widgets, while ERROR and LOADING switch to the error
 * layout or the shimmer. The app bar offset listener and the list scroll listener share
 * isToolbarExpanded and swap the header icons between remote images when expanded and bundled
 * drawables when collapsed. Location comes from a GoogleApiClient that initGoogleApiClient builds,
 * checkPlayServicesAndConnect connects, and releaseGoogleApiClient tears down. The host context
 * must implement HomeFragmentV2Listener and ActionCallBack, or onAttach throws.
 */
package com.lannotix.home.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.aaradio.utils.ExoPlayerHelper
import com.lannotix.aaradio.viewModel.MusicServiceViewModel
import com.lannotix.account.AccountViewModel
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.analytics.NetCoreManger
import com.lannotix.callback.ActionCallBack
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.helper.PermissionHelper
import com.lannotix.core.helper.xCordinate
import com.lannotix.core.helper.yCordinate
import com.lannotix.core.location.LocationViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.loadImageView
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.replaceOrAddUriParameter
import com.lannotix.core.utils.setOnTapListener
import com.lannotix.core.utils.setToolBar
import com.lannotix.core.utils.show
import com.lannotix.core.utils.toCamelCase
import com.lannotix.core.utils.toolBar
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel
import com.lannotix.favourites.FavouritesViewModel
import com.lannotix.favourites.model.FavouritedItem
import com.lannotix.home.adapter.HomeAdapterV2
import com.lannotix.home.adapter.viewholder.FilterHomeTabsViewHolder
import com.lannotix.home.adapter.viewholder.HeroBannerViewHolder
import com.lannotix.home.adapter.viewholder.ProductTilesHorizontalViewHolder
import com.lannotix.home.adapter.viewholder.WidgetsViewHolder
import com.lannotix.home.viewmodel.HomePageViewModel
import com.lannotix.home.viewmodel.downloadRegulaDB
import com.lannotix.home.viewmodel.fetchHomePageData
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.ActionWidgetV3
import com.lannotix.homepage.model.ActionWidgetV3DataItem
import com.lannotix.homepage.model.AdsWidget
import com.lannotix.homepage.model.Module
import com.lannotix.core.model.NativeAdsBanner
import com.lannotix.mobile.LoginActivity
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentHomeV2Binding
import com.lannotix.mobile.mainActivity
import com.lannotix.model.NotificationModel
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.models.AvatarModel
import com.lannotix.phoenix.models.TilesModel
import com.lannotix.phoenix.models.TitleModel
import com.lannotix.phoenix.widgets.ActionButtonView
import com.lannotix.phoenix.widgets.HeroBannerListener
import com.lannotix.phoenix.widgets.HeroBannerView
import com.lannotix.phoenix.widgets.ProductCardItem
import com.lannotix.phoenix.widgets.ProductRide
import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.sendbird_call.utils.SendBirdCallHelper
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.location.GeoLocationViewModel
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.userInfo.UserInfoViewModel
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.tooltipdialog.ToolTipDialog
import com.lannotix.tooltipdialog.showHomepageToolTip
import com.lannotix.ui.helpers.tryRun
import com.lannotix.ui.main.MainFragmentDirections
import com.lannotix.util.AppUtils
import com.lannotix.util.DeepLinkRouter
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.payment.models.Balance
import com.lannotix.wallet.PaymentViewModel
import com.lannotix.wallet.WalletViewModel
import com.airbnb.lottie.LottieDrawable
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Receives row callbacks from the home adapter as HomeAdapterListener, and GoogleApiClient
 * connection callbacks that drive location fetching.
 */
class HomeFragmentV2 : BaseFragment<FragmentHomeV2Binding>(), HomeAdapterListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, OrdersViewModel.HandleMMBActionsListener {

    /**
     * These values live in the companion, so they belong to the process rather than to one
     * fragment instance; a recreated fragment sees the values an earlier one left.
     */
    companion object {
        var isGAEventFired = false
        var shouldPlayHorizontalListOnBoardingAnimation = true
    }

    /**
     * Most view models are activity-scoped, so their data (for example the cached hero banner and
     * hasData()) outlives this fragment's view; favouritesViewModel alone is scoped to this
     * fragment, and the Koin-injected helpers come from the container.
     */
    internal val homePageViewModel: HomePageViewModel by activityViewModels()
    internal val genericDialogViewModel: GenericDialogViewModel by activityViewModels()
    private val userInfoViewModel: UserInfoViewModel by activityViewModels()
    internal val locationViewModel: LocationViewModel by activityViewModels()
    private val ssoViewModel: SSOViewModel by activityViewModels()
    internal val preferenceHelper by inject<IPreferenceHelper>()
    private val sendBirdCallHelper by inject<SendBirdCallHelper>()
    private val newAccountViewModel: AccountViewModel by activityViewModels()
    internal val analyticsWrapper by inject<AnalyticsWrapper>()
    internal val geoLocationViewModel: GeoLocationViewModel by inject()
    private val walletViewModel: WalletViewModel by activityViewModels()
    private val favouritesViewModel: FavouritesViewModel by viewModels()
    internal val paymentViewModel: PaymentViewModel by activityViewModels()
    internal val musicServiceViewModel: MusicServiceViewModel by activityViewModels()

    override val layoutId: Int get() {
        return R.layout.fragment_home_v2
    }

    lateinit var permissionHelper: PermissionHelper
    lateinit var deepLinkRouter: DeepLinkRouter

    /**
     * Assigned only in initGoogleApiClient; releaseGoogleApiClient checks isInitialized, but
     * checkPlayServicesAndConnect does not, so it may only run after a client has been built.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient

    /**
     * An anonymous instance of an empty class, stored on the main activity and later compared by
     * identity in onDestroyView, so only this fragment's own registration gets cleared.
     */
    private val mHomeFragmentLocationListener = object : HomeFragmentLocationListener() {}

    override fun onLoginBannerButtonClicked() {
        context?.let {
            analyticsWrapper.trackScreenEvent("Login")
            LoginActivity.startActivity(it, 1, "")
        }
    }

    override fun onVerifyMobileNumberButtonClicked() {
        analyticsWrapper.trackMobileVerificationBannerTap()
        navigateToOtpVerification()
    }

    /**
     * Every call goes through tryRun, so a failing binding access does not propagate to the
     * adapter that asks for the change.
     */
    override fun enableDisableSwipeRefresh(value: Boolean) {
        binding?.let {
            tryRun {
                it.swipeRefreshLayout.isEnabled = value
            }
        }
    }

    /**
     * Yields null when Google native ads are on, because no publisher view is used then, and also
     * null while the host's publisher view is still loading; otherwise it yields whatever view the
     * host supplies, which may itself be null.
     */
    override val adView: AdManagerAdView?
        get() {
            var adView: AdManagerAdView? = null
            if (!homePageViewModel.isGoogleNativeAdsEnabled()) {
                adView = listener?.getPublisherView()
                if (adView?.isLoading == true) {
                    return null
                }
            }
            return adView
        }

    /**
     * Builds at most two buttons from the first two data entries. singleItem compares the full
     * source size with 1, not the taken count: with 3 entries both buttons get singleItem=false,
     * and with 1 entry the single button gets true. Rewards and unknown widgets get the big-points
     * value as their subtitle; the BRIRAZO widget gets empty subtitle and pocket-balance strings.
     * Every call passes briraZo=false and showPocketBalance=false.
     */
    fun setupActionWidgets(v3ActionWidget: ActionWidgetV3) {

        val actionWidgetItems: List<ActionButtonView.Model> = v3ActionWidget.data?.take(2)?.map { actionItem ->
                val actionModel = when (actionItem.heading.widgetName) {
                    "ACTION_WIDGET_REWARDS" -> {
                        val singleItem = v3ActionWidget.data?.size == 1
                        createActionButtonModel(actionItem, homePageViewModel.getBigPoints(), null, singleItem, false, false, null)
                    }

                    "ACTION_WIDGET_BRIRAZO" -> {
                        val singleItem = v3ActionWidget.data?.size == 1
                        createActionButtonModel(actionItem, "", "", singleItem, false, false, null)
                    }

                    else -> {
                        val singleItem = v3ActionWidget.data?.size == 1
                        createActionButtonModel(actionItem, homePageViewModel.getBigPoints(), null, singleItem, false, false, null)
                    }
                }
                actionModel
            } ?: emptyList()


        // Zero models hide both buttons, one model shows only the first, and two models show and
        // bind both; take(2) means the else branch never sees more than two.
        when (actionWidgetItems.size) {

            0 -> {
                binding?.actionButton?.hide()
                binding?.actionButton1?.hide()
            }
            1 -> {
                binding?.actionButton?.show()
                binding?.actionButton1?.hide()
                setActionButtonDataAndListener(binding?.actionButton, actionWidgetItems[0])
            }
            else -> {
                binding?.actionButton?.show()
                binding?.actionButton1?.show()
                setActionButtonDataAndListener(binding?.actionButton, actionWidgetItems[0])
                setActionButtonDataAndListener(binding?.actionButton1, actionWidgetItems[1])
            }
        }

        when (actionWidgetItems.size) {

            0 -> {
                binding?.actionButton?.hide()
                binding?.actionButton1?.hide()
            }
            1 -> {
                binding?.actionButton?.show()
                binding?.actionButton1?.hide()
                setActionButtonDataAndListener(binding?.actionButton, actionWidgetItems[0])
            }
            else -> {
                binding?.actionButton?.show()
                binding?.actionButton1?.show()
                setActionButtonDataAndListener(binding?.actionButton, actionWidgetItems[0])
                setActionButtonDataAndListener(binding?.actionButton1, actionWidgetItems[1])
            }
        }

        // With BriraZo linking off, the wallet icon opens the pocket directly. With it on, the
        // click is wired through each balance result instead.
        if (!PaymentViewModel.isBriraZoLinkingFlagEnabled(iPreferenceHelper.personalEmail)) {
            binding?.toolbarHome?.thirdIcon?.setOnClickListener {
                analyticsWrapper.trackPocketLaunchedEvent()
                deepLinkRouter.redirectToPocket(context)
            }
        } else {
            // Existing observers from this owner are dropped before observing again, so calling
            // this method on each banner rebuild leaves one observer on the balance LiveData
            // instead of adding one per call.
            paymentViewModel.getBriraZoBalanceLiveData().removeObservers(viewLifecycleOwner)
            paymentViewModel.getBriraZoBalanceLiveData().observe(viewLifecycleOwner) {
                parseBriraZoBalanceResult(it) {
                    analyticsWrapper.trackPocketLaunchedEvent()
                    deepLinkRouter.redirectToPocket(context)
                }
            }
        }
    }

    /** A balance result that has arrived (not one still loading) makes the wallet icon run [onWalletClick]. */
    private fun parseBriraZoBalanceResult(result: Resource<List<Balance>?>, onWalletClick: () -> Unit) {
        // Both SUCCESS and ERROR pass this check, so the wallet icon is wired even when the
        // balance fetch fails; while LOADING, any listener set earlier stays in place.
        if (result.status == Resource.Status.LOADING) return
        binding?.toolbarHome?.thirdIcon?.setOnClickListener { onWalletClick() }
    }

    /**
     * Maps one action widget entry to the view model of ActionButtonView with a fixed 150 by 54
     * size. Colours go through the CoreUtils toColor extension, and a null corner radius becomes
     * 0f. Each inner button becomes a TilesModel with a 24 by 24 rectangular icon, the shared menu
     * placeholder, a 12f title and the button's deeplink.
     */
    private fun createActionButtonModel(
        actionItem: ActionWidgetV3DataItem,
        subTitle: String?,
        pocketBalance: String?,
        singleItem: Boolean,
        briraZo: Boolean,
        showPocketBalance: Boolean,
        pocketBalanceIcon: String?
    ): ActionButtonView.Model {
        val heading = actionItem.heading
        // The primary and secondary title colours are both parsed from heading.titleTextColor.
        val titleColor = with(CoreUtils) { heading.titleTextColor.toColor() }
        val secondaryTitleColor = with(CoreUtils) { heading.titleTextColor.toColor() }
        // The rewards widget shows no widget icon
        val widgetIcon = if (heading.widgetName == "ACTION_WIDGET_REWARDS") null else heading.widgetIconURL
        val cornerRadius = heading.cornerRadius?.toFloat() ?: 0f
        val backgroundColor = with(CoreUtils) { heading.backgroundColor.toColor() }
        // BriraZo buttons never show the arrow icon.
        val arrowIcon = if (briraZo) null else heading.arrowIconURL
        // The order of tiles follows actionItem.data, and an empty list gives a button with no
        // tiles.
        val buttons = actionItem.data.map { button ->
            TilesModel(
                button.buttonID,
                null,
                AvatarModel(
                    null, 24, 24, null, null, null, null, button.iconURL,
                    AvatarView.ImageShape.RECTANGLE, R.drawable.menu_icon_placeholder
                ),
                TitleModel(
                    button.buttonTitle, with(CoreUtils) { button.buttonTitleColor.toColor() },
                    null, null, null, null, 12f, 12f, null, true
                ),
                null,
                null,
                button.deeplink
            )
        }
        return ActionButtonView.Model(
            heading.widgetName,
            backgroundColor,
            150f,
            54f,
            cornerRadius,
            widgetIcon,
            R.drawable.action_button_ic_placeholder,
            heading.cornerIconURL,
            R.drawable.menu_icon_placeholder,
            arrowIcon,
            null,
            heading.title,
            subTitle,
            titleColor,
            secondaryTitleColor,
            heading.deeplink,
            true,
            singleItem,
            buttons,
            null,
            briraZo,
            pocketBalance,
            pocketBalanceIcon,
            showPocketBalance
        )
    }

    /**
     * Acts only when the list holds a module of type actionWidgetV3, and uses the first one found;
     * without one, the banner and buttons keep their current state. There are three cases. Offline
     * shows the no-internet card. Online with a cached banner equal to this module only re-shows
     * the banner and rebinds the buttons. Anything else caches the module and rebuilds the banner,
     * icons and buttons, which also fires the banner view event again.
     */
    fun setExpandendToolbar(data: List<Module>) {

        val isActionWidgetPresent = data.find { item: Module -> item.type == "actionWidgetV3" }
        if (isActionWidgetPresent != null) {

            // isNetworkAvailable is nullable: false means offline, and null (no status reported
            // yet) skips this branch and the next, so it reaches the third branch only when the
            // cached banner is null or differs.
            if (isNetworkAvailable == false) {
                binding?.noInternetItem?.root?.show()
                binding?.heroBanner?.hide()
                binding?.actionButton?.hide()
                binding?.actionButton1?.hide()
            } else if (isNetworkAvailable == true && homePageViewModel.heroBannerData != null && homePageViewModel.heroBannerData == isActionWidgetPresent) {
                binding?.noInternetItem?.root?.hide()
                binding?.heroBanner?.show()
                homePageViewModel.heroBannerData?.data?.actionWidgetV3?.let { setupActionWidgets(it) }
            } else if (homePageViewModel.heroBannerData == null || homePageViewModel.heroBannerData != isActionWidgetPresent) {
                // Caching the module makes the next equal delivery take the branch above;
                // onViewCreated resets the cache to null, so the first success after view
                // recreation always rebuilds into the new views.
                homePageViewModel.setHeroBannerData(isActionWidgetPresent)
                isActionWidgetPresent.data?.actionWidgetV3?.let { v3WidgetData ->

                    binding?.heroBanner?.show()
                    binding?.noInternetItem?.root?.hide()

                    analyticsWrapper.trackHomePageBannerView(
                        v3WidgetData.heading?.title,
                        v3WidgetData.heading?.descriptionDeeplink
                    )
                    // Recorded for the list scroll listener, which re-expands the app bar only
                    // when this value is non-null.
                    toolbarBackgroundUrl = v3WidgetData.heading?.backgroundImageUrl
                    val dataModel = HeroBannerView.Model(
                        title = v3WidgetData.heading?.title,
                        description = v3WidgetData.heading?.description,
                        image = v3WidgetData.heading?.backgroundImageUrl,
                        description2Icon = v3WidgetData.heading?.descriptionIconURL,
                        titleTextColor = with(CoreUtils) { v3WidgetData.heading?.titleTextColor.toColor() },
                        descriptionTextColor = with(CoreUtils) { v3WidgetData.heading?.titleTextColor.toColor() },
                        imageHeight = 218,
                        imagePlaceHolder = R.drawable.home_banner_placeholder,
                        description2RedirectionUrl = v3WidgetData.heading?.descriptionDeeplink
                    )

                    // The action widgets are bound before the banner data and its listener; each
                    // step depends only on v3WidgetData, not on the others.
                    setupActionWidgets(v3WidgetData)
                    binding?.heroBanner?.setData(dataModel)
                    binding?.heroBanner?.setListener(dataModel, object : HeroBannerListener {
                        override fun onItemClicked(url: String) {
                            analyticsWrapper.trackHomePageBannerClick(v3WidgetData.heading?.title, url)
                            deepLinkRouter.route(context, url)
                        }
                    })


                    (v3WidgetData.heading?.headerIcons ?: emptyList()).forEach { iconData ->

                        iconData.id?.let {
                            when (it) {
                                "Search" -> {
                                    searchIconUrl = iconData.iconURL
                                    binding?.toolbarHome?.secondIcon?.let { imageView ->
                                        loadImageView(searchIconUrl, imageView, R.drawable.menu_icon_placeholder)
                                        iconData.deeplink?.let { deeplink ->
                                            imageView.setOnClickListener { view: View ->
                                                deepLinkRouter.route(view.context, deeplink, null)
                                            }
                                        }
                                    }
                                }
                                "Notification" -> {
                                    val imageView = binding?.toolbarHome?.firstIcon

                                    // The badge variant is picked only when the CleverTap instance
                                    // exists and has unread inbox messages; a null instance or
                                    // zero unread gives the plain icon.
                                    val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
                                    notificationIconUrl =
                                        if (cleverTapDefaultInstance != null && cleverTapDefaultInstance.inboxMessageUnreadCount > 0) {
                                            iconData.badgeIconURL
                                        } else {
                                            iconData.iconURL
                                        }

                                    if (imageView != null) {
                                        loadImageView(notificationIconUrl, imageView, R.drawable.menu_icon_placeholder)
                                    }
                                    // With no deeplink, no listener is set here. The inbox
                                    // listener registered in setUpToolbar also sets a click
                                    // listener on this same icon, and whichever runs last decides
                                    // what a tap does.
                                    if (iconData.deeplink != null) {
                                        binding?.toolbarHome?.firstIcon?.setOnClickListener { v: View ->
                                            deepLinkRouter.route(v.context, iconData.deeplink, null)
                                        }
                                    }
                                }
                                "Wallet" -> {
                                    binding?.toolbarHome?.thirdIcon?.let { imageView ->
                                        walletIconUrl = if (preferenceHelper.isAAPocketOpened) {
                                            iconData.iconURL
                                        } else {
                                            iconData.badgeIconURL
                                        }
                                        imageView.show()
                                        loadImageView(walletIconUrl, imageView, R.drawable.menu_icon_placeholder)
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reapplies the remote icon URLs saved from the banner, turns the status bar transparent and
     * expands the app bar. The wallet icon appears only when the pocket feature is enabled and
     * walletIconUrl passes isSet(). The search and bell URLs may still be null if no banner has
     * been built yet.
     */
    fun setExpandedMenuHeaderIcons() {
        if (HomePageViewModel.pocketEnabled() && walletIconUrl.isSet()) {
            binding?.toolbarHome?.thirdIcon?.show()
            binding?.toolbarHome?.thirdIcon?.let {
                loadImageView(walletIconUrl, it, R.drawable.menu_icon_placeholder)
            }
        } else {
            binding?.toolbarHome?.thirdIcon?.hide()
        }

        binding?.toolbarHome?.secondIcon?.let {
            loadImageView(searchIconUrl, it, R.drawable.menu_icon_placeholder)
        }
        binding?.toolbarHome?.firstIcon?.let {
            loadImageView(notificationIconUrl, it, R.drawable.menu_icon_placeholder)
        }
        setStatusBar(false)
        binding?.appBarLayout?.setExpanded(true)
    }

    /**
     * Switches to bundled drawables for the collapsed or offline bar and a black status bar. The
     * wallet icon here needs only a non-null walletIconUrl, which is set once a banner with a
     * Wallet entry has been built; the URL itself is not used for the drawable.
     */
    fun setMenuHeaderIcons() {

        binding?.toolbarHome?.secondIcon?.setImageResource(R.drawable.ic_search_24px)
        // The wallet-new-user drawable stands in for the badge and the menu-wallet drawable for
        // the plain icon, following the same preference as the expanded Wallet icon.
        if (HomePageViewModel.pocketEnabled() && walletIconUrl != null) {
            binding?.toolbarHome?.thirdIcon?.show()
            if (preferenceHelper.isAAPocketOpened) {
                binding?.toolbarHome?.thirdIcon?.setImageResource(R.drawable.ic_menu_wallet)
            } else {
                binding?.toolbarHome?.thirdIcon?.setImageResource(R.drawable.ic_wallet_new_user)
            }
        } else {
            binding?.toolbarHome?.thirdIcon?.hide()
        }

        // Same unread rule as the expanded bell: unread drawable only when a CleverTap instance
        // exists and reports more than zero unread messages.
        val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
        if (cleverTapDefaultInstance != null && cleverTapDefaultInstance.inboxMessageUnreadCount > 0) {
            binding?.toolbarHome?.firstIcon?.setImageResource(R.drawable.ic_bell_unread)
        } else {
            binding?.toolbarHome?.firstIcon?.setImageResource(R.drawable.ic_bell_read)
        }

        setStatusBar(true)
    }

    /**
     * Transparent when expanded, so that, together with the fullscreen layout flags set in
     * onResume, the banner image can draw beneath the status bar.
     */
    private fun setStatusBar(isCollapsed: Boolean) {
        tryRun {
            activity?.window?.statusBarColor = if (isCollapsed) Color.BLACK else Color.TRANSPARENT
        }
    }

    /**
     * onResume passes true and onPause passes false, so the layout-fullscreen flags apply only
     * while this screen is in the foreground and are cleared for the screens that follow.
     */
    private fun setStatusBarFlags(isFullScreen: Boolean) {
        tryRun {
            activity?.window?.decorView?.systemUiVisibility = if (isFullScreen) {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    /**
     * Universal search shows only when its remote flag is on and the remote country list holds the
     * user's country code or ALL; a missing list becomes empty and hides the icon. When shown, the
     * header root gets 16dp start padding and half that at the end. For example, at density 2.0 px
     * is 32, giving padding 32 left and 16 right.
     */
    override fun setUpToolbar(toolbar: Toolbar?) {
        setToolBar(toolbar)
        toolBar()?.apply {
            val countryCode = iPreferenceHelper.countryCode
            val isPersonEnabled = CoreManager.isFlagEnabled("android_universal_search_version")
            val globalEnabledList = CoreManager.getJsonArray("universal_search_enabled_country_list").asList<String>()
                ?: ArrayList()

            if (isPersonEnabled && (globalEnabledList.contains(countryCode) || globalEnabledList.contains("ALL"))) {
                binding?.toolbarHome?.secondIcon?.let {
                    it.setOnTapListener {
                        analyticsWrapper.trackUniversalSearchEventPressed()
                    }
                }
                analyticsWrapper.trackUniversalSearchEventView()
                this@HomeFragmentV2.context?.let {
                    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16f, it.resources.displayMetrics)
                    binding?.toolbarHome?.rootLayout?.let { rootLayout ->
                        val margin = px.toInt()
                        rootLayout.setPadding(margin, 0, margin / 2, 0)
                    }
                }
            } else {
                binding?.toolbarHome?.secondIcon?.visibility = View.GONE
            }
            // Only true picks the expanded icons; false and a not-yet-known null both use the
            // collapsed drawables.
            if (isNetworkAvailable == true) {
                setExpandedMenuHeaderIcons()
            } else {
                setMenuHeaderIcons()
            }
            this.show()
        }

        // A vertical offset of exactly 0 counts as expanded and any other offset as collapsed, so
        // the icons swap as soon as the bar starts moving. This listener is what updates
        // isToolbarExpanded, which the list scroll listener reads.
        tryRun {
            binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (verticalOffset == 0) {
                    isToolbarExpanded = true
                    setExpandedMenuHeaderIcons()
                } else {
                    isToolbarExpanded = false
                    setMenuHeaderIcons()
                }
            })
        }
        // Once the CleverTap inbox is initialised, tapping the bell opens the app inbox, replacing
        // any deeplink listener set from the banner's Notification icon if that ran earlier.
        CleverTapHolderHelper.initInboxAndListener(object : CTInboxListener {
            override fun inboxDidInitialize() {
                binding?.toolbarHome?.firstIcon?.setOnClickListener { view ->
                    CleverTapAPI.getDefaultInstance(view.context)?.showAppInbox()
                }
            }

            override fun inboxMessagesDidUpdate() {}
        })
    }

    /**
     * Toggles the favourite state of a recommendation card. The event name and snackbar come from
     * the current isFavourite, then the item is flipped locally so the next tap takes the other
     * branch. Unfavouriting needs both the item id and the LOB name; if either is null, no request
     * is sent but the flag still flips to false. A null isFavourite counts as not favourited.
     */
    override fun onRecommendationCardFavouriteClick(productCardItem: ProductCardItem?) {


        productCardItem?.let {

            if (productCardItem.isFavourite == true) {

                analyticsWrapper.trackRecommendationFavouriteClicked(
                    "aa_home_recowidget_unfavourited",
                    it.id,
                    it.lobItemId,
                    it.productTitle,
                    (it.lob?.name ?: "").toCamelCase()
                )

                showSnackBar(context?.getRemoteString(R.string.favourites_removed_fav).orEmpty())
                it.id?.let { id ->
                    it.lob?.name?.let { lob ->
                        favouritesViewModel.unFavouriteItem(id, lob)
                    }
                }
                productCardItem.isFavourite = false

            } else {
                analyticsWrapper.trackRecommendationFavouriteClicked(
                    "aa_home_recowidget_favourited",
                    it.id,
                    it.lobItemId,
                    it.productTitle,
                    (it.lob?.name ?: "").toCamelCase()
                )

                showSnackBar(context?.getRemoteString(R.string.favourites_added_fav).orEmpty())
                favouritesViewModel.favouriteItem(FavouritedItem.createProductCardData(productCardItem))
                productCardItem.isFavourite = true
            }
        }
    }

    /**
     * Same toggle for ride cards. The analytics event is sent before the branch, and its name is
     * chosen from the state before the flip. Unfavouriting uses favouritedItemId and lob, and
     * skips the request if either is null.
     */
    override fun onRecommendationRideCardFavouriteClick(productRide: ProductRide?) {

        productRide?.let {

            analyticsWrapper.trackRideRecommendedWidgetFavClick(if (it.isFavourite == true) "aa_ride_recowidget_unfavourited" else "aa_ride_recowidget_favourited", it.pickup, it.destination, CoreUtils.getCurrentLatLng(iPreferenceHelper), it.community_id, it.destination_id, it.favouritedItemId, iPreferenceHelper.userCurrency, it.recommendationType, it.widgetName)

            if (it.isFavourite == true) {
                showSnackBar(context?.getRemoteString(R.string.favourites_removed_fav).orEmpty())
                it.favouritedItemId?.let { id ->
                    it.lob?.let { lob ->
                        favouritesViewModel.unFavouriteItem(id, lob)
                    }
                }
                productRide.isFavourite = false

            } else {
                showSnackBar(context?.getRemoteString(R.string.favourites_added_fav).orEmpty())
                favouritesViewModel.favouriteItem(FavouritedItem.createProductRideCardData(productRide))
                productRide.isFavourite = true
            }
        }
    }

    override fun onRecommendationCardWidgetClicked(url: String?, title: String?) {
        context?.let {
            deepLinkRouter.route(it, url, title)
        }
    }

    override fun onRecommendationRideWidgetClicked(url: String?, title: String?, pickUp: String?, destination: String?) {
        context?.let {
            deepLinkRouter.route(it, url, title)
        }
    }

    override fun onSuperPlusBannerButtonClicked() {
        analyticsWrapper.trackTelteZoSuperPlusClicked()
        context?.let {
            deepLinkRouter.redirectToSuperPlus(
                it,
                url = "https://www.travelco.example/superplus/en/gb?isMobile=true"
            )
        }
    }

    override fun onHeroBannerClicked(linkURL: String?, title: String?) {
        deepLinkRouter.route(context, linkURL, title.orEmpty())
    }

    override fun onActionWidgetItemClick(url: String?, title: String?) {
        deepLinkRouter.route(context, url, title.orEmpty())
    }

    /**
     * Set in onAttach from the host context, which must implement this interface.
     */
    internal var listener: HomeFragmentV2Listener? = null
    var actionCallBack: ActionCallBack? = null
    /**
     * The location token is handed to the main activity before the type checks. The checks then
     * require the host to implement both interfaces, and a ClassCastException is thrown otherwise,
     * so any activity hosting this fragment must implement HomeFragmentV2Listener and
     * ActionCallBack.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity()?.mHomeFragmentLocationListener = mHomeFragmentLocationListener
        if (context is HomeFragmentV2Listener) {
            listener = context
        } else {
            throw ClassCastException(
                "$context" + "You must implement HomeFragmentV2.HomeFragmentV2Listener"
            )
        }
        if (context is ActionCallBack) {
            actionCallBack = context
        } else {
            throw ClassCastException(
                "$context" + "You must implement ActionCallBack"
            )
        }
    }

    /**
     * Three states: null until the first NetWorkManager status or a retry tap, true when that
     * status equals 1, and false otherwise.
     */
    var isNetworkAvailable: Boolean? = null

    /**
     * The launcher is registered as a property initializer, so registration happens during
     * fragment construction. The Activity Result API requires registration before the fragment is
     * created. After the launched screen returns, the BriraZo balance is refreshed only if the user
     * is logged in.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (SsoManager.isLoggedIn()) {
                paymentViewModel.fetchBriraZoBalance()
            }
        }

    /**
     * Does nothing if no client was ever built. The callbacks are unregistered before
     * disconnecting so a released client does not call back into this fragment.
     */
    private fun releaseGoogleApiClient() {
        if (::mGoogleApiClient.isInitialized) {
            mGoogleApiClient.unregisterConnectionCallbacks(this)
            mGoogleApiClient.unregisterConnectionFailedListener(this)
            mGoogleApiClient.disconnect()
        }
    }

    /**
     * Any earlier client is released first, so repeated calls, including those from
     * onConnectionFailed, leave a single client registered with this fragment. Nothing happens
     * while the fragment has no context.
     */
    fun initGoogleApiClient() {
        context?.let {
            releaseGoogleApiClient()
            mGoogleApiClient = GoogleApiClient.Builder(it)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
            checkPlayServicesAndConnect()
        }
    }

    /**
     * Connects only when Play Services report SUCCESS. For any other code it shows the Play
     * Services error dialog for that code, and getErrorDialog may return null, in which case
     * nothing is shown.
     */
    fun checkPlayServicesAndConnect() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        context?.let { ctx ->
            val connectionStatusCode = googleApiAvailability.isGooglePlayServicesAvailable(ctx)
            if (connectionStatusCode == ConnectionResult.SUCCESS) {
                mGoogleApiClient.connect()
            } else {
                // For devices which don't support play services
                activity?.let {
                    googleApiAvailability.getErrorDialog(
                        it,
                        connectionStatusCode, 988
                    )?.show()
                }
            }
        }
    }

    /**
     * A successful connection is what starts location fetching when Play Services are present.
     */
    override fun onConnected(p0: Bundle?) {
        fetchCurrentLocation()
    }

    /**
     * Each failure builds a fresh client and runs the availability check and connect again.
     */
    override fun onConnectionFailed(p0: ConnectionResult) {
        initGoogleApiClient()
    }

    /**
     * A suspension reconnects the existing client without rebuilding it.
     */
    override fun onConnectionSuspended(p0: Int) {
        checkPlayServicesAndConnect()
    }

    /**
     * Plays a one-time nudge on the horizontal product list. It needs three things: the completion
     * preference is unset, the companion flag is still true, and the fragment is added. It uses
     * the given list or the adapter's horizontal holder, and does nothing if neither exists.
     * Touches are consumed while it runs, and the list scrolls by a third of its width: a width of
     * 900 scrolls 300px.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Synchronized
    fun onBoardingAnimation(horizontalPlanesList: RecyclerView? = null) {
        if (!preferenceHelper.isHorizontalListOnboardingAnimationCompleted &&
            shouldPlayHorizontalListOnBoardingAnimation && isAdded
        ) {

            val rv = horizontalPlanesList ?: adapter?.horizontalListViewHolder?.productTilesHorizontalRV
            rv?.let {

                // Cleared before posting, so a second call that arrives before the post runs does
                // not queue another scroll.
                shouldPlayHorizontalListOnBoardingAnimation = false
                rv.setOnTouchListener { _, _ -> true }

                // Wait until the recycler view is rendered
                it.post {
                    it.smoothScrollBy(it.width / 3, 0)
                    // If the scroll did not start, for example because the width was 0 and the
                    // distance was 0, it ends at once; otherwise a one-shot scroll listener ends
                    // it when the list settles back to idle.
                    if (it.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        endOnBoardingAnimation(it)
                    } else {
                        it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    recyclerView.removeOnScrollListener(this)
                                    endOnBoardingAnimation(recyclerView)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Hands touch input back to the list and records completion, so later calls never play the
     * nudge again on this install.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun endOnBoardingAnimation(rv: RecyclerView) {
        rv.setOnTouchListener(null)
        preferenceHelper.isHorizontalListOnboardingAnimationCompleted = true
    }

    override fun onShowToast(message: String) {
        showToast(message)
    }

    override fun onShowLoading() {
        showLoadingDialog()
    }

    override fun onHideLoading() {
        hideLoadingDialog()
    }

    /**
     * requireContext throws if the fragment is detached when the share callback arrives.
     */
    override fun onShareClicked(url: String) {
        ShareUtils.shareText(requireContext(), url)
    }

    /**
     * An empty CTA URL does not navigate; instead a non-fatal exception carrying the title is
     * logged. A null title becomes an empty page title.
     */
    override fun onNotificationBannerCtaClicked(ctaURL: String?, title: String?) {
        val url = ctaURL.orEmpty()
        val webTitle = title.orEmpty()
        context?.let {
            if (url.isSet()) {
                val act = mainActivity()
                val navContoller = act?.navController

                navContoller?.navigate(
                    MainFragmentDirections.actionMainFragmentToWebViewFragment(
                        extraUrl = url,
                        extraTitle = webTitle
                    )
                )
            } else {
                CrashlyticsHolder.logException(Throwable("url was empty , title: $webTitle"))
            }
        }
    }

    /**
     * Created in onViewCreated; stays null if the fragment had no context at that point.
     */
    var adapter: HomeAdapterV2? = null

    /**
     * Starts true to match the app bar's initial expanded state; only the app bar offset listener
     * changes it.
     */
    var isToolbarExpanded: Boolean? = true

    /**
     * The icon URLs are filled from the banner's header icons and reused when the bar re-expands;
     * toolbarBackgroundUrl gates re-expansion on scroll.
     */
    var walletIconUrl: String? = null
    var searchIconUrl: String? = null
    var notificationIconUrl: String? = null
    var toolbarBackgroundUrl: String? = null

    /**
     * Created by LayoutListener, and dismissed on scroll-triggered toolbar changes, onPause,
     * onDestroyView and onDestroy.
     */
    var tooltipDialog: ToolTipDialog? = null

    /**
     * A single instance is kept so the add in showHomepageTooltip and the remove in onGlobalLayout
     * refer to the same object.
     */
    val layoutListener = LayoutListener()

    /**
     * Performance metrics start before anything else. The permission helper and deep-link router
     * are created here rather than per view, so they exist before onViewCreated and are torn down
     * only in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homePageViewModel.metrics.getStartPerformanceMetrics()
        permissionHelper = PermissionHelper(this)
        deepLinkRouter = DeepLinkRouter()
        sendBirdCallHelper.authenticateUserForSendBirdCall()
        NetCoreManger.enabled = CoreManager.isFlagEnabled("netcore", 1L)

    }

    /**
     * Releasing the Google API client here, not in onDestroyView, keeps location updates tied to
     * the fragment instance rather than to its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        permissionHelper.onDestroy()
        deepLinkRouter.onDestroy()
        tooltipDialog?.dismiss()
        releaseGoogleApiClient()
    }

    /**
     * Results are forwarded to the helper, whose listener onViewCreated sets to
     * HomeLocationPermissionListener.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Wires the list, refresh, scrolling, observers and start-up fetches for each new view.
     * First-load work runs only when the activity-scoped homePageViewModel has no data yet. That
     * work covers the location permission and client, the tooltip, user and NetCore logins, and
     * the Regula DB download, so returning to this screen with data cached skips all of it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onDestroyView clears the activity's slot while onAttach runs only once per attach, so a
        // recreated view restores the token here when the slot is empty.
        mainActivity()?.let {
            if (it.mHomeFragmentLocationListener == null) {
                it.mHomeFragmentLocationListener = mHomeFragmentLocationListener
            }
        }

        binding?.lifecycleOwner = viewLifecycleOwner
        val isHomeDataLoaded = homePageViewModel.hasData()
        if (!isHomeDataLoaded) {
            // Without Play Services, location comes from fetchHuaweiDeviceLocation when permission
            // is already granted. Otherwise fine and coarse location are requested with request
            // code 5. The listener is assigned after the request call, and the answer comes back
            // later through onRequestPermissionsResult.
            if (AppUtils.checkPlayServices().not()) {
                if (permissionHelper.isPermissionGivenAlready()) {
                    locationViewModel.fetchHuaweiDeviceLocation()
                } else {
                    permissionHelper.requestPermission(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        5
                    )
                    permissionHelper.listener = HomeLocationPermissionListener(this)

                }
            } else {
                // With Play Services, a granted permission builds the API client, shows the
                // tooltip and tracks the stored coordinates.
                val isLocationAlertShown = preferenceHelper.maybeLaterLocationPermissionFlag

                if (permissionHelper.isPermissionGivenAlready()) {
                    initGoogleApiClient()
                    showHomepageTooltip()
                    analyticsWrapper.trackAppLocation(
                        preferenceHelper.userLocationLatitude,
                        preferenceHelper.userLocationLongitude
                    )
                } else {
                    //When Permission denies then empty the geolocation
                    preferenceHelper.geolocation = ""
                    if (isLocationAlertShown.not()) {
                        this.view?.postDelayed({ showHomepageTooltip() }, 400L)
                    } else {
                        showHomepageTooltip()
                    }
                }
            }

            // Each location emission re-sends the stored coordinates to analytics, not the emitted
            // value itself.
            locationViewModel.locationData.observe(viewLifecycleOwner) {
                analyticsWrapper.trackAppLocation(
                    preferenceHelper.userLocationLatitude,
                    preferenceHelper.userLocationLongitude
                )
            }

            CleverTapHolderHelper.userPushEvent(SsoManager.userId)
            NetCoreManger.login()
            homePageViewModel.downloadRegulaDB()
        }
        if (CoreManager.isFlagEnabled("enable_geolocation")) {

            // With the geolocation flag on, each emitted location triggers another fetch bounded
            // by the configured minimum distance.
            locationViewModel.locationData.observe(viewLifecycleOwner) {
                fetchCurrentLocation()
            }
        }

        analyticsWrapper.trackHomeScreenViewEvent()

        // Created before the adapter because the adapter takes it as a constructor argument.
        this.upcomingOrderListener = UpcomingOrderV2Listener(this)

        val layoutManager: LinearLayoutManager = LinearLayoutManager(requireView().context)
        layoutManager.orientation = RecyclerView.VERTICAL

        adapter = context?.let {
            HomeAdapterV2(
                this.homePageViewModel,
                this,
                actionCallBack,
                viewLifecycleOwner,
                listener?.getHomeRecycleViewPool(),
                it,
                upcomingOrderListener
            )
        }

        // The recycled view pool comes from the host, so view holders can be reused across home
        // fragment instances; fixed size is set because row content does not resize the list
        // itself.
        binding?.recyclerViewHomeFragment?.let {
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()
            it.setHasFixedSize(true)
            it.setRecycledViewPool(listener?.getHomeRecycleViewPool())
            it.adapter = adapter
        }

        binding?.let {
            tryRun {
                // A pull refresh first sends analytics and notifies the host. It then clears the
                // publisher ad view when native ads are off, re-checks verification, and forces a
                // reload with fetchHomePageData(true).
                it.swipeRefreshLayout.setOnRefreshListener {
                    handleAnalytics()

                    listener?.onPullToRefreshCalled()

                    if (homePageViewModel.isGoogleNativeAdsEnabled().not()) {
                        listener?.clearPublisherView()
                    }

                    homePageViewModel.checkIfVerificationRequired()
                    homePageViewModel.fetchHomePageData(true)
                }
            }
        }


        binding?.let {
            // Collapses when the scroll offset passes 150 while expanded, and expands when it
            // drops below 155 while collapsed and a banner background exists. For example, offset
            // 200 while expanded collapses, and later offset 154 while collapsed expands. In the
            // overlap 151 to 154, isToolbarExpanded decides. That flag is updated by the app bar
            // listener, not here.
            it.recyclerViewHomeFragment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val scrollY = recyclerView.computeVerticalScrollOffset()
                    if (scrollY > 150 && isToolbarExpanded == true) {
                        it.appBarLayout.setExpanded(false)
                        setMenuHeaderIcons()
                        tooltipDialog?.dismiss()
                    } else if (scrollY < 155 && isToolbarExpanded == false && toolbarBackgroundUrl != null) {
                        it.appBarLayout.setExpanded(true)
                        setExpandedMenuHeaderIcons()
                        tooltipDialog?.dismiss()
                    }
                }
            })
        }

        // SUCCESS fills the list, ERROR shows the no-connection layout and LOADING shows the
        // shimmer; any other status is ignored.
        homePageViewModel.mediatorLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> handleSuccessResponse(resource)
                Resource.Status.ERROR -> showErrorState()
                Resource.Status.LOADING -> showShimmerEffect()
                else -> {}
            }
        }
        // A true value starts the two-step mobile verification dialog chain.
        homePageViewModel.checkVerificationRequiredLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                showMobileVerifyFirstDialog()
            }
        }

        homePageViewModel.personalInfoLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showForceProfileVerificationDialog()
            }
        }

        // A true unlink status triggers a reload. onDestroyView resets it to null, because
        // LiveData replays its last value to a new observer and would otherwise reload again after
        // view recreation.
        GlobalApplicationHelper.briraZoUnlinkStatusLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                homePageViewModel.fetchHomePageData()
            }
        }

        // Every status emission, including the replayed current value on observe, reloads home
        // data. A status other than 1 shows the offline card and hides both action buttons, and
        // the banner itself is hidden later by setExpandendToolbar.
        NetWorkManager.networkStatus.observe(viewLifecycleOwner) {
            isNetworkAvailable = it == 1
            homePageViewModel.fetchHomePageData()
            binding?.let {
                if (isNetworkAvailable == false) {
                    binding?.noInternetItem?.root?.show()
                    binding?.actionButton?.hide()
                    binding?.actionButton1?.hide()
                } else {
                    binding?.noInternetItem?.root?.hide()
                }
            }
        }

        // The player is observed only if ExoPlayerHelper was initialised when this view was
        // created; otherwise the floating player stays hidden for the life of this view.
        if (ExoPlayerHelper.isPlayerInitialised) {
            musicServiceViewModel.currentPlayingSong.observe(viewLifecycleOwner) {
                showCurrentPlayingSongDetails(it)
            }
            musicServiceViewModel.playbackState.observe(viewLifecycleOwner) {
                handlePlaybackState(it)
            }
        } else{
            setFloatingPlayerVisible(false)
        }

        homePageViewModel.checkSuperPlusSubscription()
        homePageViewModel.fetchCountryLobList()
        homePageViewModel.checkIfVerificationRequired()
        // Clears the cached banner so the first success for this view rebuilds the banner into the
        // new views instead of taking the rebind-only path.
        homePageViewModel.setHeroBannerData(null)
        homePageViewModel.fetchHomePageData()
        if (SsoManager.isLoggedIn()) {
            homePageViewModel.fetchMobileVerifiedFlag()
        }
        // Retry always shows the shimmer; if still disconnected only the flag changes, and the
        // shimmer stays until another state arrives from the view model.
        binding?.noConnectionLayout?.retryButton?.setOnClickListener {
            showShimmerEffect()
            if (NetWorkManager.isConnected()) {
                isNetworkAvailable = true
                homePageViewModel.fetchHomePageData(true)
            } else {
                isNetworkAvailable = false
            }
        }

        // The router's loading callbacks drive this fragment's loading dialog; the other callbacks
        // have empty bodies here.
        deepLinkRouter.setUpRouter(object : DeepLinkRouter.DeepLinkRouterListener() {
            override fun onShowLoading() {
                showLoadingDialog()
            }

            override fun onHideLoading() {
                hideLoadingDialog()
            }

            // The views home page shows only the loading state of a route; the rest is the host's.
            override fun forceLogout() {}
            override fun handleNotificationModel(notificationModel: NotificationModel?) {}
            override fun show2FAVerificationDialog() {}
        })


        if (SsoManager.isLoggedIn()) {
            userInfoViewModel.fetchLifeProfileInfo()
            newAccountViewModel.getAccountData(showError = false)
        }

        // A non-empty temporary wallet id is sent with a user info update on each view creation.
        if (iPreferenceHelper.tempWalletID.isNotEmpty()) {
            walletViewModel.updateUserInfo(
                updateUserInfoRequest = UpdateUserInfoRequest(walletId = iPreferenceHelper.tempWalletID)
            )
        }
        // The selected location and country are cleared each time the home view is created.
        iPreferenceHelper.selectedUserLocation = null
        iPreferenceHelper.selectedUserCountryCode = null

        // Waits for the first layout that has at least one row, removes itself, and then pushes a
        // single screen-load event with Screen Name set to Home for this view.
        binding?.recyclerViewHomeFragment?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val recyclerView = binding?.recyclerViewHomeFragment
                if (recyclerView != null && recyclerView.childCount > 0) {
                    binding?.recyclerViewHomeFragment?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // The helper gives a new map each time, with the device platform already in.
                    val eventProps = CleverTapHolderHelper.getScreenNameMap()
                    eventProps["Screen Name"] = "Home"
                    CleverTapHolderHelper.pushEvent("aa_all_app_screenload", eventProps)
                }
            }
        })
    }

    /**
     * Does nothing once the tooltip has been recorded as shown; otherwise LayoutListener runs on
     * the toolbar's next layout and removes itself there.
     */
    @Synchronized
    fun showHomepageTooltip() {
        if (!iPreferenceHelper.isHomepageToolTipShown) {
            binding?.toolbar?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Handles a successful home load. It stops the refresh spinner, swaps the shimmer for the
     * list, loads ads, builds the banner and runs the onboarding nudge. The data is cast unchecked
     * to a module list; null data skips all of that, but the one-shot scroll handling below still
     * runs. The item view cache is sized to the list, so every row stays cached off-screen.
     */
    fun handleSuccessResponse(response: Resource<*>) {

        dismissSwipeToRefresh()
        binding?.homePageScrollView?.hide()
        binding?.recyclerViewHomeFragment?.show()
        enableDisableSwipeRefresh(true)

        val list = response.data as List<Module>?
        list?.let { nonNullList ->

            binding?.recyclerViewHomeFragment?.setItemViewCacheSize(nonNullList.size)
            adapter?.assignList(nonNullList)

            // Load ads if available and GooglePlayServices enabled
            if (GlobalApplicationHelper.isGPSAvailable() && nonNullList.isNotEmpty()) {
                val adView = if (homePageViewModel.isGoogleNativeAdsEnabled().not()) {
                    listener?.getPublisherView()
                } else {
                    null
                }
                // A publisher view reports isAdServingFail as the inverse of isLoading: a view
                // still loading reports false, and an idle view reports true.
                if (adView != null) {
                    homePageViewModel.updateAdStatus(
                        AdsWidget(
                            isAdServingFail = !adView.isLoading
                        )
                    )
                } else {
                    // Without a publisher view, the top native banners are collected on the IO
                    // dispatcher and handed to the host on Main. Three found banners pass the
                    // first two; one banner passes it with null as the second.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val nativeAdsBanners = nonNullList.mapNotNull { it.data?.primeAdsBannerTop }
                        withContext(Dispatchers.Main) {
                            listener?.loadAds(nativeAdsBanners.getOrNull(0), nativeAdsBanners.getOrNull(1))
                        }
                    }
                }
            }
            setExpandendToolbar(list)
            tryRun {
                onBoardingAnimation()
            }
        }

        // Runs once per resource, because isHandled is set here and a re-delivered resource skips
        // it. pos 0 always scrolls to the top; a null or other pos scrolls to the top only when
        // disconnected. The scroll is posted so it runs after the new list is laid out.
        if (response.isNotHandled()) {
            response.isHandled = true
            val pos = response.pos
            if (pos == null || pos != 0) {
                if (NetWorkManager.isDisconnected()) {
                    binding?.recyclerViewHomeFragment?.let { it.post { it.scrollToPosition(0) } }
                }
            } else {
                binding?.recyclerViewHomeFragment?.let { it.post { it.scrollToPosition(0) } }
            }
        }
    }


    /**
     * Hides the list, shimmer and banner, shows the retry layout, and keeps pull-to-refresh
     * enabled so the user can retry by pulling.
     */
    fun showErrorState() {
        dismissSwipeToRefresh()
        binding?.recyclerViewHomeFragment?.hide()
        binding?.homePageScrollView?.hide()
        binding?.heroBanner?.hide()
        binding?.noConnectionLayout?.root?.show()
        enableDisableSwipeRefresh(true)
    }

    /**
     * Reapplies the fullscreen layout flags and transparent status bar, resumes the publisher ad
     * when native ads are off, slides the bottom bar back up, and refreshes the BriraZo balance
     * for logged-in users. That refresh feeds the observer that wires the wallet icon.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarFlags(true)
        if (homePageViewModel.isGoogleNativeAdsEnabled().not()) {
            listener?.getPublisherView()?.resume()
        }
        setStatusBar(false)

        if (activity?.mainActivity()?.isBottomBarScrolledUp == false) {
            activity?.mainActivity()?.slideUpBottomAppBar()
        }

        if (SsoManager.isLoggedIn()) {
            paymentViewModel.fetchBriraZoBalance()
        }
    }

    /**
     * Clears the activity's location token only if it is still this fragment's. It saves the
     * list's scroll state under SCROLL_STATE_MAIN and lets each attached row save its own state.
     * The publisher ad is paused and detached, and the unlink status reset, before the view is
     * destroyed.
     */
    override fun onDestroyView() {
        if (mainActivity()?.mHomeFragmentLocationListener == mHomeFragmentLocationListener) {
            mainActivity()?.mHomeFragmentLocationListener = null
        }
        tryRun {
            val scroll = binding?.recyclerViewHomeFragment?.layoutManager?.onSaveInstanceState()
            homePageViewModel.previousScrollStateMap["SCROLL_STATE_MAIN"] = scroll

            binding?.recyclerViewHomeFragment?.let {
                // Only rows attached at this moment are visited; holders already recycled
                // off-screen are not asked to save state.
                for (i in 0 until it.childCount) {
                    val v = it.getChildViewHolder(it.getChildAt(i))
                    if (v is WidgetsViewHolder) {
                        v.saveScrollState()
                    } else if (v is HeroBannerViewHolder) {
                        v.pauseScrolling()
                    } else if (v is ProductTilesHorizontalViewHolder) {
                        v.saveScrollState()
                    } else if (v is FilterHomeTabsViewHolder) {
                        v.saveTabState()
                    }
                }
            }


        }
        if (homePageViewModel.isGoogleNativeAdsEnabled().not()) {

            val adView = listener?.getPublisherView()
            if (adView != null) {
                adView.pause()
                // removeAllViews clears every child of the ad's parent, which detaches the shared
                // ad view so the next view can host it.
                adView.parent?.let { parent ->
                    (parent as ViewGroup).removeAllViews()
                }
            }
        }
        tooltipDialog?.dismiss()
        GlobalApplicationHelper.updateBigUnlinkStatus(null)
        super.onDestroyView()
    }

    /**
     * Reverses onResume: hides the loading dialog, pauses the publisher ad, restores a black
     * status bar with default system UI flags, and dismisses the tooltip.
     */
    override fun onPause() {
        super.onPause()
        hideLoadingDialog()
        if (homePageViewModel.isGoogleNativeAdsEnabled().not()) {
            listener?.getPublisherView()?.pause()
        }
        setStatusBar(true)
        setStatusBarFlags(false)
        tooltipDialog?.dismiss()
    }

    override fun onShowMoreClicked(url: String?, title: String?) {

        deepLinkRouter.route(context, url, title.orEmpty())
    }

    /**
     * Adds the user's origin to the deeplink as from_lat and from_lng, replacing existing values.
     * Origin comes from the stored geolocation when it is non-empty, otherwise from the stored
     * latitude and longitude. For example, a stored 25.2,55.3 gives from_lat=25.2 and
     * from_lng=55.3.
     */
    override fun onPersonalisedWidgetClicked(url: String?, title: String?, widgetName: String?, pickUp: String?, destination: String?) {
        var geoLocationLatLng = ""
        var geoLocationLat = ""
        var geoLocationLng = ""
        if (preferenceHelper.geolocation.isNotEmpty()) {
            geoLocationLatLng = preferenceHelper.geolocation
            // The stored value must contain a comma, since index 1 of the split is read without a
            // check.
            geoLocationLat = geoLocationLatLng.split(",")[0]
            geoLocationLng = geoLocationLatLng.split(",")[1]
        } else {
            geoLocationLat = preferenceHelper.userLocationLatitude
            geoLocationLng = preferenceHelper.userLocationLongitude
        }
        val deeplinkUri = Uri.parse(url)
        val uri = deeplinkUri.replaceOrAddUriParameter("from_lat", geoLocationLat, true)
            .replaceOrAddUriParameter("from_lng", geoLocationLng, true)

        analyticsWrapper.trackPersonalisedWidgetClicked(pickUp, destination)

        deepLinkRouter.route(context, uri.toString(), title.orEmpty())

    }

    /**
     * Stops when the decrypted stored username is not set. Otherwise it opens the OTP request
     * screen with the user's stored details and startForResult set. userGender 0 maps to male and
     * any other value to female.
     */
    fun navigateToOtpVerification() {
        val decryptedUsername =
            CoreConstantHelper.decryptText(preferenceHelper.getUsername() ?: "")
        if (!decryptedUsername.isSet()) {
            return
        }
        mainActivity()?.navController?.let {
            it.navigate(
                MainFragmentDirections.actionMainFragmentToRequestOtpFragment(
                    OtpModel(
                        email = decryptedUsername,
                        firstName = preferenceHelper.userFirstName,
                        lastName = preferenceHelper.userLastName,
                        gender = if (preferenceHelper.userGender == 0) "male" else "female",
                        dialingCode = preferenceHelper.userDialCode,
                        mobilePhone = preferenceHelper.mobileNumber
                    ),
                    startForResult = true
                )
            )
        }
    }

    internal fun openProfileVerification() {
        mainActivity()?.navController?.navigate(MainFragmentDirections.actionMainFragmentToAccountFragment())
    }

    /**
     * The dialog view model keeps the listener set last, so it is assigned right before showing;
     * the dialog's action opens the account screen.
     */
    internal fun showForceProfileVerificationDialog() {
        genericDialogViewModel.setGenericDialogListener {
            openProfileVerification()
        }
        context?.let {
            val dialog = GenericDialog.newInstance(GenericDialogUtils.getForcePhoneVerificationDialog(it))
            dialog.show(childFragmentManager, "PROFILE_VERIFICATION")
        }
    }

    /**
     * The 2FA1 tag guard stops a second first-step dialog from stacking while one is shown. Its
     * action replaces the listener and opens the second step, which reuses the same tag and routes
     * to OTP verification.
     */
    internal fun showMobileVerifyFirstDialog() {
        context?.let {
            if (childFragmentManager.findFragmentByTag("2FA1") == null) {
                genericDialogViewModel.setGenericDialogListener {
                    showMobileVerifySecondDialog()
                }
                val dialog = GenericDialog.newInstance(GenericDialogUtils.getForceMobileVerificationFirstDialog(it))
                dialog.show(childFragmentManager, "2FA1")
            }
        }
    }

    private fun showMobileVerifySecondDialog() {
        genericDialogViewModel.setGenericDialogListener {
            navigateToOtpVerification()
        }
        context?.let {
            val dialog = GenericDialog.newInstance(GenericDialogUtils.getForceMobileVerificationSecondDialog(it))
            dialog.show(childFragmentManager, "2FA1")
        }
    }

    /**
     * The refresh time uses the device's default time zone and locale; the quoted Z in the pattern
     * is literal text, not a zone offset.
     */
    fun handleAnalytics() {
        analyticsWrapper.trackHomepageRefresh()
        val eventProps = HashMap<String, Any>()
        val refreshTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.getDefault())
            .format(Calendar.getInstance().time)
        eventProps["Home - Refreshed - DateTime"] = refreshTime
        CleverTapHolderHelper.pushEvent("aa_all_app_actions", eventProps)
    }

    /**
     * Binds the model to the view and attaches a click listener that calls back into this
     * fragment; a null view is skipped.
     */
    fun setActionButtonDataAndListener(view: ActionButtonView?, model: ActionButtonView.Model) {
        view?.setData(model)
        view?.setListener(model, ActionButtonClickListener(this))
    }

    override fun onWidgetClicked(url: String?, title: String?, widgetName: String?) {
        deepLinkRouter.route(context, url, title.orEmpty())
    }

    /**
     * With the geolocation flag on, updates are limited by the configured minimum distance.
     * Otherwise a single fetch is made.
     */
    private fun fetchCurrentLocation() {
        if (CoreManager.isFlagEnabled("enable_geolocation")) {
            locationViewModel.fetchLocation(
                displacement = CoreManager.getFloat("android_geo_location_update_min_distance")
            )
        } else {
            locationViewModel.fetchLocation(numberOfUpdates = 1)
        }
    }

    var upcomingOrderListener: UpcomingOrderV2Listener? = null

    /**
     * Hides the error layout and list, scrolls the shimmer container to the top, and loops a
     * Lottie animation chosen by the horizontal-tile flag. It also stops any refresh spinner so
     * the shimmer is the only loading indicator.
     */
    fun showShimmerEffect() {
        binding?.let {
            it.noConnectionLayout.root.hide()
            it.recyclerViewHomeFragment.hide()
            it.homePageScrollView.smoothScrollTo(0, 0)
            it.homePageScrollView.show()
            val isHorizontalShimmer = CoreManager.isFlagEnabled("android_homepage_horizontal_tile_view_enabled")
            if (isHorizontalShimmer) {
                it.homepageShimmer.setAnimation("homepage_shimmer_horizontal.json")
            } else {
                it.homepageShimmer.setAnimation("homepage_shimmer.json")
            }
            it.homepageShimmer.playAnimation()
            it.homepageShimmer.repeatCount = LottieDrawable.INFINITE
            tryRun {
                it.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onFacesBannerButtonClicked() {
        context?.let {
            deepLinkRouter.redirectToFaces(it, comingFrom = "Homepage")
        }
    }

    /**
     * Shows the list as well as stopping the spinner, so callers only need to hide the other
     * states.
     */
    fun dismissSwipeToRefresh() {
        binding?.let {
            it.recyclerViewHomeFragment.show()
            tryRun {
                it.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * The button shows pause while buffering or playing and play otherwise. Online, NONE or ERROR
     * hides the player and posts null; that null comes back through the observer and only resets
     * the icon to play. Online buffering or playing restores the play button and animates the FAB,
     * and paused stops the animation. Offline, only ERROR changes the view, showing the error
     * icon.
     */
    internal fun handlePlaybackState(playbackState: PlaybackStateCompat?) {
        val playButtonIcon = if (playbackState != null &&
            (playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING)
        ) {
            R.drawable.ic_pause_circle_filled
        } else {
            R.drawable.ic_play_circle_filled_white
        }
        binding?.floatingExpandView?.playButton?.setImageResource(playButtonIcon)
        if (NetWorkManager.isConnected()) {
            if (playbackState != null &&
                (playbackState.state == PlaybackStateCompat.STATE_NONE || playbackState.state == PlaybackStateCompat.STATE_ERROR)
            ) {
                musicServiceViewModel.playbackState.postValue(null)
                binding?.radioFab?.visibility = View.GONE
                binding?.floatingExpandView?.root?.hide()
            } else if (playbackState != null &&
                (playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING)
            ) {
                binding?.floatingExpandView?.playButton?.visibility = View.VISIBLE
                binding?.floatingExpandView?.errorIcon?.visibility = View.GONE
                binding?.radioFab?.playAnimation()
            } else if (playbackState != null && playbackState.state == PlaybackStateCompat.STATE_PAUSED) {
                binding?.radioFab?.pauseAnimation()
            }
        } else if (playbackState != null && playbackState.state == PlaybackStateCompat.STATE_ERROR) {
            binding?.floatingExpandView?.playButton?.visibility = View.GONE
            binding?.floatingExpandView?.errorIcon?.visibility = View.VISIBLE
            binding?.radioFab?.pauseAnimation()
        }
    }

    /**
     * Only metadata with a media id shows and binds the player; null metadata or a missing id
     * leaves the player as it was rather than hiding it.
     */
    internal fun showCurrentPlayingSongDetails(metadata: MediaMetadataCompat?) {
        val hasSong = metadata?.description?.mediaId != null
        if (hasSong) {
            setFloatingPlayerVisible(hasSong)
            binding?.floatingExpandView?.songTitle?.text = metadata?.description?.title
            binding?.floatingExpandView?.artist?.text = metadata?.description?.subtitle
            binding?.floatingExpandView?.cancelButton?.setOnClickListener {
                setFloatingPlayerVisible(false)
            }
            binding?.floatingExpandView?.playButton?.setOnClickListener {
                musicServiceViewModel.playOrPauseCurrentSong()
            }
        }
    }

    /**
     * Positions and shows or hides the floating player. When both stored coordinates are 0, the
     * FAB is placed by layout gravity; otherwise it jumps to the stored position with a
     * zero-length animation. Selecting the title and artist lets their text scroll. Tapping the
     * FAB expands the player, and the FAB is shown only while the expanded view is not visible.
     */
    private fun setFloatingPlayerVisible(isShow: Boolean) {
        if (isShow) {
            if (xCordinate == 0f && yCordinate == 0f) {
                (binding?.radioFab?.layoutParams as CoordinatorLayout.LayoutParams).gravity = 8388691
            } else {
                binding?.radioFab?.rootView?.height
                binding?.radioFab?.animate()?.y(yCordinate)?.x(xCordinate)?.setDuration(0)
            }

            binding?.floatingExpandView?.songTitle?.isSelected = true
            binding?.floatingExpandView?.artist?.isSelected = true
            binding?.radioFab?.setOnClickListener {
                binding?.floatingExpandView?.root?.show()
                binding?.radioFab?.visibility = View.GONE
            }

            val expandViewRoot = binding?.floatingExpandView?.root
            if (expandViewRoot != null && expandViewRoot.visibility != View.VISIBLE) {
                binding?.radioFab?.visibility = View.VISIBLE
            }
        } else {
            binding?.radioFab?.visibility = View.GONE
            binding?.floatingExpandView?.root?.hide()
        }
        // Collapsing always hides the expanded view and brings back the FAB, whether or not the
        // player was just shown.
        binding?.floatingExpandView?.collapseView?.setOnClickListener {
            binding?.floatingExpandView?.root?.hide()
            binding?.radioFab?.visibility = View.VISIBLE
        }
        // Consumes clicks on the expanded player
        binding?.floatingExpandView?.rootLayout?.setOnClickListener { }
    }

    /**
     * Shows the homepage tooltip once, on the toolbar's first layout after showHomepageTooltip
     * registers it; the focus-change callback has an empty body.
     */
    inner class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnGlobalFocusChangeListener {
        override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {

        }

        override fun onGlobalLayout() {
            // Removed first, so later layouts never show the tooltip again.
            binding?.toolbar?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            if (isAdded && !isDetached) {
                context?.let { ctx ->
                    val secondImageIcon = binding?.toolbar?.findViewById<View>(R.id.menu_notification_icon)

                    // The tooltip is anchored to the menu_notification_icon view found in the
                    // toolbar; if that view is missing, no tooltip is shown but it is still
                    // recorded as shown.
                    tooltipDialog = ToolTipDialog(
                        ctx,
                        R.style.TooltipDialogTheme, activity, ToolTipDialog.ArrowPosition.TOPRIGHT
                    )
                    if (secondImageIcon != null) {
                        tooltipDialog?.showHomepageToolTip(ctx, secondImageIcon)
                    }
                    preferenceHelper.isHomepageToolTipShown = true
                }
            }
        }
    }


    /**
     * Has no members; the fragment's instance is used only by identity, set on the main activity
     * and compared in onDestroyView.
     */
    abstract class HomeFragmentLocationListener

    /**
     * Contract the host must implement: it owns the publisher ad view and the shared recycled view
     * pool, loads native ads, and hears pull-to-refresh.
     */
    interface HomeFragmentV2Listener {
        fun getPublisherView(): AdManagerAdView?
        fun getHomeRecycleViewPool(): RecyclerView.RecycledViewPool?
        fun clearPublisherView()
        /**
         * handleSuccessResponse passes the first and second collected top banners here, either of
         * which may be null.
         */
        fun loadAds(primeAds: NativeAdsBanner?, standardAds: NativeAdsBanner?)
        fun onPullToRefreshCalled()
    }
}
