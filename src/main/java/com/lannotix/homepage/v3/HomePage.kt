/*
 * Draws the home screen from a HomeData snapshot plus separate spotlight, ads and paging inputs,
 * and passes every user action back through callbacks instead of changing that data itself. While
 * the state is Loading it shows an animated loader. For Success and Error it shows a nested scroll
 * layout: the header holds the spotlight, an optional notification banner, product tiles and an
 * ad, and the body holds recommendation tabs or an empty view. Errors surface as a short snackbar.
 * Pull-to-refresh only works while the list reports it is at the top; it turns on a local
 * refreshing flag, which is cleared again whenever the Success or Error branch is composed.
 */
package com.lannotix.homepage.v3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.paging.PagingData
import com.lannotix.core.AdCache
import com.lannotix.core.CoreAdsManager
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.NestedScrollLayout
import com.lannotix.core.ui.VerticalScrollDirection
import com.lannotix.core.utils.LocalAnalytics
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.homepage.R
import com.lannotix.homepage.v3.model.AdsWidget
import com.lannotix.homepage.v3.model.BannerType
import com.lannotix.homepage.v3.model.DialogViewUiState
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.homepage.v3.model.HomeData
import com.lannotix.homepage.v3.model.HomePageState
import com.lannotix.homepage.v3.model.ProductTile
import com.lannotix.homepage.v3.model.RecommendationItem
import com.lannotix.homepage.v3.model.SpotlightUiState
import com.lannotix.homepage.v3.model.TNPLObject
import com.lannotix.homepage.v3.model.TripItem
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.ui.EmptyView
import com.lannotix.homepage.v3.ui.LoadingContentLayout
import com.lannotix.homepage.v3.ui.ProductTiles
import com.lannotix.homepage.v3.ui.RecommendationAction
import com.lannotix.homepage.v3.ui.RecommendationsView
import com.lannotix.homepage.v3.ui.Spotlight
import com.lannotix.phoenix.components.BadgeView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.NotificationView
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.pages.PageView
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.widgets.HeaderView
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import spacing.SpotlightSpacing
import unnamed.HomeSpacing

/**
 * Holds only local UI state: the snackbar host, the refresh flags and the banner threshold. All
 * data arrives through parameters, and each click is passed out unchanged, except the banner
 * click, which also updates the local threshold. The two MutableState parameters are handed
 * straight to Spotlight, so Spotlight and the caller share the same state objects.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomePage(
    homeUiState: HomeData,
    spotLightUiState: SpotlightUiState,
    recommendationCount: Int,
    onSearch: () -> Unit,
    onRefresh: () -> Unit,
    onWalletClicked: () -> Unit,
    onShowDialog: (DialogViewUiState) -> Unit,
    onVerticalScrollDirectionChanged: (direction: VerticalScrollDirection) -> Unit,
    onTitleClicked: () -> Unit,
    onProductTilesClicked: (ProductTile, Int) -> Unit,
    onWalletSummaryItemClicked: (WalletSummaryItem) -> Unit,
    recommendationPersonalizePager: Flow<PagingData<RecommendationItem>>,
    recommendationExplorePager: Flow<PagingData<RecommendationItem>>,
    recommendationPromotionsPager: Flow<PagingData<RecommendationItem>>,
    isNestedScrollEnabled: Boolean = false,
    onRecommendationItemClicked: (RecommendationItem, RecommendationAction, Int) -> Unit,
    onRecommendationTabItemClicked: (id: String) -> Unit,
    onProfileAvatarClicked: () -> Unit,
    onActionClicked: (orderCardData: OrderCardData, action: Action) -> Unit,
    onCardClicked: (orderCardData: OrderCardData) -> Unit,
    onViewAllPurchasesClicked: () -> Unit,
    isCarouselMode: Boolean = false,
    notificationVersionId: String? = null,
    adsUiState: AdsWidget,
    recommendationTabId: String? = null,
    initialRecommendationIndex: Int,
    onNotificationBannerClicked: (String, Int, BannerType) -> Unit,
    onWalletCardFlipIconClicked: (String) -> Unit,
    briraZoExpandTopRightElement: MutableState<Boolean>,
    rewardsExpandTopRightElement: MutableState<Boolean>,
    onTripClicked: ((tripItem: TripItem) -> Unit)? = null,
    onTripLongClicked: ((tripItem: TripItem) -> Unit)? = null,
    cache: AdCache? = null,
    onTNPLClicked: (TNPLObject) -> Unit,
    onTabClicked: ((assetId: String) -> Unit)? = null,
    showRecommendationTabs: Boolean = false
) {
    // One host serves the whole screen. The error effect below posts to it and the Scaffold's
    // SnackbarHost displays from it, so both must use this same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // remember has no key, so this keeps the first initialRecommendationIndex for the life of the
    // composition and ignores later values passed in. The banner click below updates this
    // state.
    var selectedRecommendationIndex by remember { mutableStateOf(initialRecommendationIndex) }
    // Read once here and used inside the error effect and the empty view to resolve remote
    // strings. The effect's suspend block is not a composable scope, so it cannot read
    // LocalContext itself.
    val context = LocalContext.current

    // Handle error state changes
    val state = homeUiState.state
    // This is null whenever the state is not Error. It keys the effect below: a new error restarts
    // the effect, an equal error does not, and a return to Success relaunches it with nothing to
    // show.
    val error = (state as? HomePageState.Error)?.error

    // showSnackbar suspends until the message is dismissed or times out. If the error changes
    // first, this coroutine is cancelled and the new one shows its own message. NO_INTERNET gets
    // its own text, and every other error type shares the generic one.
    LaunchedEffect(error) {
        (homeUiState.state as? HomePageState.Error)?.error?.let { currentError ->
            if (currentError.type == ErrorDetails.ErrorType.NO_INTERNET) snackbarHostState.showSnackbar(
                message = context.getRemoteString(R.string.homepage_no_internet_connection_text_message),
                duration = SnackbarDuration.Short,
            )
            else snackbarHostState.showSnackbar(
                message = context.getRemoteString(R.string.homepage_generic_error_text_message),
                duration = SnackbarDuration.Short,
            )
        }
    }

    // State for the loading dialog
    var isLoadingDialogVisible by rememberSaveable { mutableStateOf(false) }

    // Show loading dialog if visible
    if (isLoadingDialogVisible) {
        LoadingDialog()
    }

    // State for pull to refresh
    val showLoadingDialog = remember { mutableStateOf(false) }
    // Both flags feed the pull-refresh state. showLoadingDialog, despite its name, is the at-top
    // flag written by onScrolledToTop. isRefreshing drives the spinner; it is set only by the
    // refresh callback and cleared in the Success/Error branch.
    val isRefreshing = remember { mutableStateOf(false) }
    // A pull that finishes while the list is not at the top is ignored. Otherwise the spinner is
    // switched on before the caller's onRefresh runs, so it stays visible until a Success or Error
    // composition clears it.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = {
            if (showLoadingDialog.value) {
                isRefreshing.value = true
                onRefresh()
            }
        }
    )
    // Remembered without keys, so NestedScrollLayout receives the same lambda object on every
    // recomposition. It only stores whether the list is at the top, which enables or disables
    // pull-to-refresh.
    val onScrolledToTop = remember { { value: Boolean -> showLoadingDialog.value = value } }

    // Analytics
    val analytics = LocalAnalytics.current
    // Passed to PageView together with the fixed "Home" name and lob values.
    val appVersion = CoreManager.applicationVersion.toString()

    PageView(
        name = "Home",
        lob = "Home",
        appVersionName = appVersion
    ) {
        // The Scaffold owns the header, the snackbar slot and the content padding. That padding is
        // handed to both the loading layout and the nested scroll layout.
        Scaffold(
            modifier = Modifier
                .semantics { }
                .testTag("home_screen"),
            topBar = {
                if (homeUiState.hasNotification == true) {
                    BadgeView.Model(
                        style = BadgeView.Style.SMALL_DOT
                    )
                }
                HeaderView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp),
                    title = homeUiState.header?.title?.asString(LocalContext.current),
                    onTitleClicked = onTitleClicked,
                    avatarModel = homeUiState.header?.avatarModel?.let { avatarModel ->
                        avatarModel.copy(
                            modifier = Modifier
                                .clip(ThemeRegistry.sys.shape.corner.extra_large.toShape())
                                .testTag("home_user_avatar")
                                .clickable { onProfileAvatarClicked() }
                        )
                    },
                    actions = listOf(
                        HeaderView.Action(
                            iconModel = IconView.Model(icon = ThemeRegistry.icon.custom.wallet),
                            onClick = onWalletClicked
                        ),
                        HeaderView.Action(
                            iconModel = IconView.Model(icon = ThemeRegistry.icon.main.actions.search),
                            onClick = onSearch
                        )
                    ).filter { action ->
                        // The search action is dropped unless the header search icon is enabled
                        homeUiState.shouldShowHeaderSearchIcon == true ||
                            action.iconModel?.icon != ThemeRegistry.icon.main.actions.search
                    },
                    elevation = 0.dp
                )
            },
            snackbarHost = {
                SnackbarHost(snackbarHostState) { snackbarData -> Snackbar(snackbarData) }
            }
        ) { paddingValues ->
            when (homeUiState.state) {
                is HomePageState.Loading -> {
                    // The loader animation comes from a raw resource. Until it is parsed, the
                    // composition value is null, and LoadingContentLayout receives it as it is.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.home_loader)
                    )

                    // LoadingContentLayout gets the same refreshing flag and pull state as the
                    // loaded layout, so a refresh started here continues into the Success/Error
                    // branch.
                    LoadingContentLayout(
                        isRefreshing.value,
                        pullRefreshState,
                        paddingValues,
                        composition
                    )
                }

                is HomePageState.Success, is HomePageState.Error -> {
                    // This assignment runs on every composition of this branch. Any refresh
                    // started by a pull therefore ends as soon as a Success or Error state is
                    // shown.
                    isRefreshing.value = false

                    Box {
                        // In carousel mode the body starts expanded. Pull-to-refresh is
                        // enabled separately, only while the list reports it is at the top.
                        NestedScrollLayout(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .testTag("nested_scroll")
                                    .padding(paddingValues)
                                    .pullRefresh(pullRefreshState, showLoadingDialog.value),
                            expandBody = isCarouselMode,
                            headerContent = {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                ) {
                                    // Header items stack in a fixed order: spacing, spotlight,
                                    // spacing, the banner with its gap, product tiles, then the
                                    // ad.
                                    Column {
                                        Spacer(Modifier.height(SpotlightSpacing.top(ThemeRegistry).dp))
                                        // The arguments are positional, so their order must match
                                        // Spotlight's parameter order. The rewards expand state is
                                        // passed before the other one, which is the reverse of
                                        // HomePage's own parameter order.
                                        Spotlight(
                                            spotLightUiState,
                                            onActionClicked,
                                            onViewAllPurchasesClicked,
                                            onWalletSummaryItemClicked,
                                            onCardClicked,
                                            onWalletCardFlipIconClicked,
                                            rewardsExpandTopRightElement,
                                            briraZoExpandTopRightElement,
                                            onTripClicked,
                                            onTripLongClicked,
                                            onTNPLClicked,
                                            onTabClicked
                                        )
                                        Spacer(Modifier.height(HomeSpacing.spotlightBottom(ThemeRegistry).dp))

                                        // The banner shows only when its version is newer than the remembered one
                                        if (homeUiState.notificationBanner?.text.isSet() &&
                                            homeUiState.notificationBanner?.versionId.isSet()
                                        ) {
                                            // A missing or non-numeric versionId becomes -1. With
                                            // an initial index of 3, versionId "5" gives 5 > 3 and
                                            // the banner shows; "x" gives -1 and the banner stays
                                            // hidden.
                                            val versionId =
                                                homeUiState.notificationBanner?.versionId?.toIntOrNull() ?: -1
                                            if (versionId > selectedRecommendationIndex) {
                                                // Clicking stores the banner's own version as the
                                                // new threshold. With versionId 5 the check becomes
                                                // 5 > 5, so the banner disappears while this
                                                // composable stays in composition. The caller still
                                                // receives that id, an empty URL when none is set,
                                                // and the NOTIFICATION type.
                                                homeUiState.notificationBanner?.text?.let { text ->
                                                    NotificationView(
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(start = 16.dp, end = 16.dp),
                                                        style = NotificationView.Style.WARNING,
                                                        text = text,
                                                        actionLabel = homeUiState.notificationBanner.linkText,
                                                        onActionClick = {
                                                            val clickedVersionId = homeUiState.notificationBanner
                                                                ?.versionId?.toIntOrNull() ?: -1
                                                            selectedRecommendationIndex = clickedVersionId
                                                            onNotificationBannerClicked(
                                                                homeUiState.notificationBanner?.redirectionUrl.orEmpty(),
                                                                clickedVersionId,
                                                                BannerType.NOTIFICATION
                                                            )
                                                        }
                                                    )
                                                }
                                                // This gap sits inside the version check, so it
                                                // disappears together with the banner.
                                                Spacer(
                                                    Modifier.height(ThemeRegistry.ref.space.spacing40.px.dp)
                                                )
                                            }
                                        }

                                        // When products are null or empty, both the tiles and the
                                        // view tracking are skipped. Null entries are removed
                                        // before the list reaches ProductTiles.
                                        if (!homeUiState.products.isNullOrEmpty()) {
                                            ProductTiles(
                                                homeUiState.products.filterNotNull(),
                                                onProductTilesClicked,
                                                showRecommendationTabs
                                            )
                                            // Null tiles and tiles without an id are dropped
                                            // before joining, so ids a, null and b yield "a | b".
                                            // Keying the effect on that string tracks one view per
                                            // distinct set and order of ids, not one per
                                            // recomposition. When no analytics instance is
                                            // provided, nothing is tracked.
                                            val productIds = homeUiState.products.mapNotNull { it?.id }.joinToString(" | ")
                                            LaunchedEffect(productIds) {
                                                analytics?.trackProductTileView(productIds)
                                            }
                                        }

                                        // Native ads take precedence when enabled. If they are
                                        // enabled but nativeAds is null, nothing is drawn and the
                                        // banner is not used as a fallback. When native ads are
                                        // disabled, a banner appears only if adsId is present.
                                        if (adsUiState.isNativeAdsEnabled) {
                                            adsUiState.nativeAds?.let { nativeAds ->
                                                CoreAdsManager.setSmallNativeAds(Modifier.padding(8.dp), nativeAds)
                                            }
                                        } else {
                                            adsUiState.adsId?.let { adsId ->
                                                CoreAdsManager.setAdsBanner(
                                                    Modifier
                                                        .fillMaxWidth()
                                                        .testTag("Ad")
                                                        .padding(horizontal = 16.dp, vertical = 8.dp),
                                                    adsId
                                                )
                                            }
                                        }
                                    }

                                    // Drawn after the Column in the same Box, so it overlays the
                                    // top of the header instead of pushing content down. It shares
                                    // pullRefreshState with the pullRefresh modifier on the
                                    // layout.
                                    PullRefreshIndicator(
                                        refreshing = isRefreshing.value,
                                        state = pullRefreshState,
                                        modifier = Modifier.align(Alignment.TopCenter)
                                    )
                                }
                            },
                            bodyContent = {
                                val errorType = (homeUiState.state as? HomePageState.Error)?.error?.type
                                if (errorType != ErrorDetails.ErrorType.NO_INTERNET && recommendationCount != 0) {
                                    // Recommendations need three things: an error type other than
                                    // NO_INTERNET (Success has no error), a non-zero count, and
                                    // non-empty tabs. If the first two pass but there are no tabs,
                                    // the body stays blank; the empty view appears only when one
                                    // of the first two fails.
                                    if (!homeUiState.recommendationTabs.isNullOrEmpty()) {
                                        // The tabs are converted to an immutable persistent list
                                        // before being passed. The three pagers are forwarded
                                        // unchanged, in personalize, explore and promotions order.
                                        RecommendationsView(
                                            Modifier,
                                            isNestedScrollEnabled,
                                            recommendationPersonalizePager,
                                            recommendationExplorePager,
                                            recommendationPromotionsPager,
                                            homeUiState.recommendationTabs.toPersistentList(),
                                            notificationVersionId,
                                            onRecommendationItemClicked,
                                            onRecommendationTabItemClicked,
                                            recommendationTabId,
                                            cache
                                        )
                                    }
                                } else {
                                    // Shown for a no-internet error or a zero recommendation
                                    // count. It uses remote title and message text, the heading_3
                                    // style and top alignment.
                                    EmptyView(
                                        Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight(),
                                        R.drawable.logo_empty_list,
                                        context.getRemoteString(R.string.homepage_recommendation_text_empty_title),
                                        context.getRemoteString(R.string.homepage_recommendation_text_empty_message),
                                        ThemeRegistry.sys.typescale.heading_3,
                                        verticalArrangement = Arrangement.Top
                                    )
                                }
                            },
                            onScrolledToTop = onScrolledToTop,
                            onVerticalScrollDirectionChanged = onVerticalScrollDirectionChanged
                        )
                    }
                }
            }
        }
    }
}

/**
 * A full-size box that hosts a modal dialog containing only a spinner.
 */
@Composable
fun LoadingDialog() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Back press and outside taps are disabled and the dismiss callback does nothing. The
        // dialog therefore stays until the caller stops composing it.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            CircularProgressIndicator()
        }
    }
}
