/*
 * Holds the home screen's state for the UI as a set of state flows: header and sections in
 * homeUiState, the spotlight carousel in spotLightUiState, plus ads, dialogs, merge eligibility
 * and the passkey prompt. fetchHomeData drives the main path. It shows cached modules first, then
 * fetches from the repository and falls back to cached or fallback data, passing each module list
 * to loadHomePageSections. The actionWidgetV3 module decides which spotlight pages stay and starts
 * the orders, trips, account and BriraZo observers. Each observer is held in a Job that is
 * cancelled before it is relaunched. Adding or removing spotlight pages works on a LinkedList
 * copy, repositions view-all and the trip planner, then writes the list back.
 */
package com.lannotix.homepage.v3

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lannotix.account.AccountHelper
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.avalon.models.Trip
import com.lannotix.avalon.models.TripEvent
import com.lannotix.core.AdCache
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.model.NativeAdsBanner
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.applicationContext
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.genericcountrylisting.CountriesListingRepository
import com.lannotix.homepage.DataNotModifiedException
import com.lannotix.homepage.R
import com.lannotix.homepage.model.ActionWidgetV3DataItem
import com.lannotix.homepage.model.HomePageParams
import com.lannotix.homepage.model.HomePageResponse
import com.lannotix.homepage.model.Location
import com.lannotix.homepage.model.Module
import com.lannotix.homepage.source.RecommendationPagingSource
import com.lannotix.homepage.repository.HomeRepository
import com.lannotix.homepage.repository.RecommendationRepository
import com.lannotix.homepage.repository.RecommendationType
import com.lannotix.homepage.v3.HomePageConfigKey.ENABLED_BRIRAZO_EMAIL_SUFFIX
import com.lannotix.homepage.v3.model.AdsWidget
import com.lannotix.homepage.v3.model.DialogViewUiState
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.homepage.v3.model.HeaderData
import com.lannotix.homepage.v3.model.HomeData
import com.lannotix.homepage.v3.model.HomePageState
import com.lannotix.homepage.v3.model.RecommendationFocus
import com.lannotix.homepage.v3.model.RecommendationItem
import com.lannotix.homepage.v3.model.SpotlightPage
import com.lannotix.homepage.v3.model.SpotlightUiState
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.TripEventData
import com.lannotix.homepage.v3.model.TripItem
import com.lannotix.homepage.v3.model.UpcomingOrderUiState
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.homepage.v3.model.toNotificationBannerData
import com.lannotix.homepage.v3.model.toProductTitleList
import com.lannotix.homepage.v3.ui.SpotlightPages
import com.lannotix.payment.client.PaymentClientManager
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.postbooking.myorders.getOrdersFlowFor
import com.lannotix.postbooking.myorders.isNullOrEmpty
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.sso.account.passkey.model.PasskeyPageState
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.User
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.exceptions.CompositeException
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.await
import io.quateza.kmp.core.awaitOrNull
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.annotations.VisibleForTesting
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import kotlin.math.ceil

/**
 * Lives as long as its owner's view-model store. Dependencies come from Koin through KoinComponent
 * injection, and nothing is resolved until a property is first read.
 */
class HomePageViewModel(
    app: Application,
) : AndroidViewModel(app), KoinComponent {

    internal val preferenceHelper: IPreferenceHelper by inject()

    internal val homeRepository: HomeRepository by inject()

    private val ssoClientManager: SsoClientManager by inject()

    internal val analyticsWrapper: AnalyticsWrapper by inject()

    internal val recommendationRepository: RecommendationRepository by inject()

    private val paymentClientManager: PaymentClientManager by inject()

    private val userInfoApiRepository: UserInfoApiRepository by inject()
    /**
     * A second handle on the same PaymentClientManager binding, kept as a Lazy so
     * isUserDeviceLinked reaches it through .value and resolves it only when first asked.
     */
    private val paymentClientManagerLazy: Lazy<PaymentClientManager> = inject()

    /**
     * Page size shared by all three recommendation pagers; createRecommendationPager also derives
     * the prefetch distance from it.
     */
    private val recommendationPageSize by lazy { 10 }


    private val avalonClientManager: AvalonClientManager by inject()
    private val metricsUtils: MetricsUtils by inject()

    /**
     * Ad banner state written only by the primeAdsBannerTop module branch of loadHomePageSections.
     */
    private val adsWidgetState = MutableStateFlow(AdsWidget())
    val adsUiState: StateFlow<AdsWidget> = adsWidgetState

    /**
     * Null means eligibility is not known yet. checkMergeEligibility sets it, and
     * checkAndShowPasskeyBottomSheet treats null like true, so the passkey prompt is held back
     * until a false value arrives or the combine dialog has been shown.
     */
    internal val mergeEligibilityState =
        MutableStateFlow<Boolean?>(null)
    val mergeEligibility: StateFlow<Boolean?> =
        mergeEligibilityState.asStateFlow()

    private val adsBannerFlag by lazy {
        if (CoreManager.isGPSAvailable()) false
        else false
    }

    init {
        CrashlyticsHolder.sendLog("###HomepageViewModel is initiated")
    }

    /**
     * Each pager is created once per view model and cached in viewModelScope. Screens that collect
     * it again, such as after a tab switch, share the loaded pages instead of starting a new
     * PagingSource.
     */
    private val personalizeRecommendationPager: Flow<PagingData<RecommendationItem>> =
        createRecommendationPager(RecommendationType.PERSONALIZE).cachedIn(viewModelScope)

    private val exploreRecommendationPager: Flow<PagingData<RecommendationItem>> =
        createRecommendationPager(RecommendationType.EXPLORE).cachedIn(viewModelScope)

    private val promotionsRecommendationPager: Flow<PagingData<RecommendationItem>> =
        createRecommendationPager(RecommendationType.PROMOTE).cachedIn(viewModelScope)

    /**
     * Starts in Loading. setHeader and loadHomePageSections move it to Success, and the error
     * paths of fetchHomeData replace only the state field, leaving any sections already loaded in
     * place.
     */
    private val homeDataState: MutableStateFlow<HomeData> =
        MutableStateFlow(HomeData(state = HomePageState.Loading))
    val homeUiState: StateFlow<HomeData> = homeDataState

    /**
     * Built from initialSpotlightUiState, so all four page types exist before any data arrives.
     * Later calls remove pages or fill them in.
     */
    internal val spotlightState =
        MutableStateFlow(initialSpotlightUiState())
    val spotLightUiState: StateFlow<SpotlightUiState> = spotlightState

    /**
     * Set to true by resetHomePageViewModel and back to false at the end of a non-forced
     * fetchHomeData, so observers see one true-to-false change after a reset.
     */
    private val refreshRecommendationTabsState = MutableStateFlow(false)
    val refreshRecommendationTabsUiState: StateFlow<Boolean> = refreshRecommendationTabsState

    /**
     * Holds the dialog currently being shown, or null for none. checkAndShowPasskeyBottomSheet
     * reads it and will not prompt while a dialog is set.
     */
    private val displayDialogEventState: MutableStateFlow<DialogViewUiState?> =
        MutableStateFlow(
            null
        )
    val displayDialogEventFlow: StateFlow<DialogViewUiState?> = displayDialogEventState

    private val verifyOtpState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val verifyOtp: StateFlow<Boolean?> = verifyOtpState

    private val passkeyPageStateFlow = MutableStateFlow(PasskeyPageState())

    /**
     * Turns the NetWorkManager LiveData into a StateFlow that reports 1 until the LiveData emits.
     * It stays active for five seconds after the last collector leaves, so a short configuration
     * change does not restart it.
     */
    val networkStatusFlow: StateFlow<Int> = NetWorkManager.networkStatus.asFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        1,
    )
    /**
     * Jobs for the BriraZo observers started in handleBriraZoWidget. Keeping them lets each call
     * cancel the previous collectors so that only one of each runs.
     */
    private var briraZoJob: Job? = null
    private var briraZoUidJob: Job? = null

    // -- OrdersViewModel integration --
    var ordersViewModel: OrdersViewModel? = null
    /**
     * Job of the upcoming-orders collector. observeOrdersFlow cancels it before starting a new
     * one.
     */
    private var ordersFlowJob: Job? = null

    // -- Account flow observation job --
    private var accountFlowJob: Job? = null

    // -- Trip flow observation job --
    private var tripFlowJob: Job? = null

    // -- TelteZoViewModel integration --
    var telteZoViewModel: TelteZoViewModel? = null

    // -- Ad cache for spotlight ad card --
    internal val adCache: Lazy<AdCache> = lazy { AdCache() }

    fun getAdCache(): AdCache = adCache.value

    internal val rewardsGoalTrackerEnabled: Boolean by lazy { false }

    /**
     * With a page size of 10 the prefetch distance is ceil(10 * 0.2) = 2, so the next page loads
     * when two items remain unseen. The factory lambda builds a fresh RecommendationPagingSource
     * each time the pager invalidates.
     */
    private fun createRecommendationPager(type: RecommendationType): Flow<PagingData<RecommendationItem>> {
        return Pager(
            PagingConfig(
                pageSize = recommendationPageSize,
                prefetchDistance = ceil(recommendationPageSize * 0.2).toInt(),
            ),
            pagingSourceFactory = { RecommendationPagingSource(type, recommendationRepository, analyticsWrapper) }
        ).flow
    }

    @VisibleForTesting
    fun addUpcomingPage(page: SpotlightPage) {
        // Works on a LinkedList copy of the current pages and writes the result back only after
        // both repositioning steps, so collectors never see the new page in an unadjusted
        // position. Any exception is logged and leaves the state unchanged.
        try {
            val pages = LinkedList(spotlightState.value.pages.orEmpty())
            pages.addFirst(page)
            adjustViewAllPosition(pages)
            adjustTripPlannerPosition(pages)
            spotlightState.update {
                it.copy(
                    pages = pages.toImmutableList(),
                )
            }
        } catch (exception: Exception) {
            logViewModelException("Failed to add spotlight page ${SpotlightPages.UPCOMING}", exception)
        }
    }

    /**
     * Puts the upcoming orders in the spotlight: one page per order card, or a single page that
     * shows the orders' loading or error state when there is no card. View-all and the trip
     * planner are re-placed after them on every call, so a pending reposition is always applied;
     * the spotlight pages hold no count of the orders.
     */
    @VisibleForTesting
    fun addOrdersToSpotlightPosition(
        orders: List<OrderCardData>?,
        shouldRefreshPosition: Boolean,
        currentState: State,
        numOfUpcomingOrders: String,
    ) {
        try {
            // Drops every existing UPCOMING page first, so repeated calls replace the order cards
            // instead of piling them up.
            val pages = LinkedList(spotlightState.value.pages.orEmpty().filter { it.type != SpotlightPages.UPCOMING })
            // With no cards, one page whose id is the bare UPCOMING name carries only the state,
            // for example LOADING or ERROR. With three cards, the ids are UPCOMING_0, UPCOMING_1
            // and UPCOMING_2, which keeps them distinct in the carousel.
            val upcomingPages = if (orders.isNullOrEmpty()) {
                listOf(SpotlightPage(SpotlightPages.UPCOMING.name, SpotlightPages.UPCOMING, upcomingOrderUiState = UpcomingOrderUiState(currentState)))
            } else {
                orders.mapIndexed { index, order ->
                    SpotlightPage("${SpotlightPages.UPCOMING.name}_$index", SpotlightPages.UPCOMING, upcomingOrderUiState = UpcomingOrderUiState(currentState, order))
                }
            }
            // Inserting at index 0 keeps the upcoming cards at the front ahead of the other pages.
            // The two adjust calls then place view-all and the trip planner relative to them.
            pages.addAll(0, upcomingPages)
            adjustViewAllPosition(pages)
            adjustTripPlannerPosition(pages)
            spotlightState.update { it.copy(pages = pages.toImmutableList()) }
        } catch (exception: Exception) {
            logViewModelException("Failed to add spotlight page ${SpotlightPages.UPCOMING}", exception)
        }
    }

    /**
     * Places the trip planner page last for open trips, otherwise right after the "view all" page.
     */
    @VisibleForTesting
    fun adjustTripPlannerPosition(pages: LinkedList<SpotlightPage>) {
        // Returns without changes when there is no trip planner page or its tripItem or type is
        // still null, as in the initial state, so the placeholder keeps its default slot.
        if (pages.isEmpty()) return
        val tripPlannerPage = pages.firstOrNull { it.type == SpotlightPages.TRIP_PLANNER } ?: return
        val tripType = tripPlannerPage.tripItem?.type ?: return
        when (tripType) {
            Trip.TripType.OPEN -> moveItem(pages, SpotlightPages.TRIP_PLANNER, pages.lastIndex)
            else -> {
                // Example for a non-open trip: with [UPCOMING, VIEW_ALL, TRIP_PLANNER,
                // WALLET_SUMMARY], view-all is at 1, so the target becomes 2. moveItem removes the
                // planner and reinserts it at 2, which keeps the same order. When view-all is
                // absent, the target is the last index.
                var index = pages.indexOfFirst { it.type == SpotlightPages.VIEW_ALL }
                if (index != -1 && index != pages.lastIndex) {
                    index++
                } else if (index == -1) {
                    index = pages.lastIndex
                }
                moveItem(pages, SpotlightPages.TRIP_PLANNER, index)
            }
        }
    }

    /**
     * Places the "view all" page right after the last upcoming page, or last when there is none.
     */
    fun adjustViewAllPosition(pages: LinkedList<SpotlightPage>) {
        // Example: [UPCOMING_0, UPCOMING_1, VIEW_ALL, ...] has its last upcoming page at 1, so
        // view-all is moved to 2. With no upcoming page, view-all goes to the end. moveItem does
        // nothing when no view-all page exists.
        val lastUpcomingIndex = pages.indexOfLast { it.type == SpotlightPages.UPCOMING }
        if (lastUpcomingIndex != -1) {
            moveItem(pages, SpotlightPages.VIEW_ALL, lastUpcomingIndex + 1)
        } else {
            moveItem(pages, SpotlightPages.VIEW_ALL, pages.lastIndex)
        }
    }

    fun checkAndShowPasskeyBottomSheet() {
        // Runs only when the account bridge reports passkeys enabled and the home passkey popup
        // flag is on; otherwise the passkey page state is left as it is. Failures inside the
        // coroutine go to the exception handler and are only logged.
        if (AccountHelper.bridge?.isPasskeyEnabled() == true &&
            CoreManager.isFlagEnabled("enable_home_passkey_popup")
        ) {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                logViewModelException("Failed to check passkey bottom sheet", throwable)
            }
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                val userId = SsoManager.getUserId()
                // The stored time is in epoch seconds, per user. 0 means the sheet has never been
                // shown to this user, so the cooldown does not apply.
                val lastTime = preferenceHelper.getPasskeyBottomSheetTimeHomepage(userId)
                val currentTime = System.currentTimeMillis() / 1000L

                // Example: last shown at 1000, now 1500 and a configured duration of 600 seconds.
                // Then 1500 - 1000 = 500 ≤ 600, so the user is still in the cooldown and the sheet
                // stays hidden.
                val isWithinCooldown = lastTime != 0L && currentTime - lastTime <=
                        CoreManager.getLong("enable_homepage_passkey_bottom_sheet_duration_in_sec")

                val userHasDevicePasskey = ssoClientManager.userHasDevicePasskey().await()
                // Prompting is allowed only while no other dialog is shown and the account-merge
                // prompt cannot compete. That means eligibility is known to be false, or the
                // combine-accounts dialog was already displayed.
                val combinedLinkingStatus =
                    displayDialogEventState.value == null &&
                            (mergeEligibilityState.value == false || preferenceHelper.isCombineAccountsDialogDisplayed)

                if (userHasDevicePasskey || isWithinCooldown || !combinedLinkingStatus) {
                    shouldShowPasskeyBottomSheet(false)
                } else {
                    // Refreshes the registered passkeys from the server before asking again. This
                    // way a passkey created on this device since the last sync suppresses the
                    // sheet, and the shown-time is saved only when the sheet is actually shown.
                    ssoClientManager.fetchRegisteredPasskeys().await()
                    val recheckDevicePasskey = ssoClientManager.userHasDevicePasskey().await()
                    if (!recheckDevicePasskey) {
                        shouldShowPasskeyBottomSheet(true)
                        preferenceHelper.setPasskeyBottomSheetTimeHomepage(
                            currentTime,
                            userId
                        )
                    } else {
                        shouldShowPasskeyBottomSheet(false)
                    }
                }
            }
        }
    }

    internal fun shouldShowPasskeyBottomSheet(shouldShow: Boolean) {
        passkeyPageStateFlow.update { currentState ->
            currentState.copy(
                showPasskeyBottomSheet = shouldShow,
            )
        }
    }

    private fun trackRewardsAnalytics(exception: Exception) {
        // statusCode is null for errors that are not HTTP errors, so the tracked code becomes the
        // text "null"; a server error would give something like "500".
        val statusCode = (exception as? HttpException)?.code()
        if (rewardsGoalTrackerEnabled) {
            analyticsWrapper.trackGoalTrackerApiError(
                exception.localizedMessage,
                "$statusCode|${exception.localizedMessage}|${preferenceHelper.languageOrDefault.lowercase()}|Can't load balance summary",
                statusCode.toString(),
            )
        } else {
            analyticsWrapper.trackApiErrors(
                "Request failed with status code $statusCode",
                exception.message,
                statusCode.toString(),
                "homepage",
                "home_page_balance_summary_error_value",
                "Can't load balance summary",
                "Spotlight Widget",
                "Rewards",
            )
        }
    }

    suspend fun checkIfPhoneVerificationIsRequired(): Flow<Boolean> {
        // Wraps the single answer in a new flow, so collectors get that value once and no later
        // updates. A null answer from the repository counts as false.
        return MutableStateFlow(userInfoApiRepository.checkIfPhoneVerificationIsRequired() == true)
    }

    fun checkMergeEligibility() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logViewModelException("Failed to check merge eligibility", throwable)
        }
        // The merge-eligibility call's result controls only success or failure. On success the
        // stored value is whatever isMergeEligibilityResponse2Enabled returns; on failure it is
        // false. Exceptions thrown outside the result are only logged.
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            ssoClientManager.mergeEligibility()
                .onSuccess {
                    mergeEligibilityState.update {
                        ssoClientManager.isMergeEligibilityResponse2Enabled().also {
                            CrashlyticsHolder.sendLog("2.0 flag is enabled: $it")
                        }
                    }
                }.onFailure {
                    mergeEligibilityState.update { false }
                }
        }
    }

    fun checkSuperPlusSubscription() {
        // Both feature flags must be on, and the subscription check runs only for a logged-in
        // user. It does nothing when no TelteZoViewModel has been attached; failures are logged
        // with Timber.
        if (CoreManager.isFlagEnabled("android_enable_unlimited_deals")
            && CoreManager.isFlagEnabled("android_enable_superplus_homepage_api_call")
        ) {
            viewModelScope().launch(DispatchersProvider.IO) {
                try {
                    if (SsoManager.isLoggedIn()) {
                        telteZoViewModel?.checkUserSubscription()
                    }
                } catch (throwable: Throwable) {
                    Timber.e(throwable, "Something Went Wrong getting unlimited subscription passes")
                }
            }
        }
    }

    fun clearHomePageDataAndResetPreferences() {
        // Blanks the trace id, eTag and last-modified values kept in preferences. The repository
        // cache is then cleared in a separate coroutine that does not block the caller.
        preferenceHelper.xcstraceId = ""
        preferenceHelper.eTag = ""
        preferenceHelper.lastModifiedDate = ""
        viewModelScope.launchSafe(DispatchersProvider.IO) {
            homeRepository.clearCache()
        }
    }

    @VisibleForTesting
    fun containsWidget(data: List<ActionWidgetV3DataItem>?, widgetName: String): Boolean {
        // Returns false for null data as well as when no item's heading has the given widget name.
        return data?.any { it.heading.widgetName == widgetName } ?: false
    }

    fun fetchHomeData(forceRefresh: Boolean = false) {
        // The header is built synchronously before any network work, so the greeting and avatar
        // appear even while sections are still loading.
        setHeader()
        viewModelScope.launch(DispatchersProvider.IO) {
            // A cached response is read on every call. It is shown at once, with sections told not
            // to refresh, unless this is a forced refresh. It also serves as the fallback for
            // every failure below.
            val homePageResponse = getCachedData()
            if (homePageResponse != null && !forceRefresh) {
                Log.d("HomePage", "Loading cached homepage data...")
                loadHomePageSections(homePageResponse.firstFold?.modules, false)
            }

            try {
                // After a successful or failed pass, hasHomepageContentBeenUpdated is true, so
                // later non-forced calls show cache only and leave through the else branch. The
                // end-of-run bookkeeping below is skipped in that case.
                if (!hasHomepageContentBeenUpdated || forceRefresh) {
                    if (forceRefresh) {
                        // A forced refresh, such as pull-to-refresh, shows Loading again; copy
                        // keeps the current sections while it loads.
                        homeDataState.value = homeDataState.value.copy(state = HomePageState.Loading)
                    }

                    updateUserAvatar()
                    val isPullToRefresh = forceRefresh
                    // forceRefresh is passed as isRefreshing, which getHomePageParams sends
                    // inverted. A normal load and a pull-to-refresh therefore send opposite values
                    // for that field.
                    val homePageParams = getHomePageParams(isPullToRefresh)
                    val response = homeRepository.fetchHomePage(homePageParams)
                    Log.d("HomePage", "Fetched homepage response: $response")
                    // An empty first fold from the network never replaces content. Cached data is
                    // used first; with no cache and a live connection, the fallback homepage is
                    // tried. With neither, the page shows an error.
                    if (!response.firstFold?.modules.isNullOrEmpty()) {
                        // The response currency, or USD when it has none, is saved for later calls
                        // that read userCurrency, such as fetchTrip and the analytics URL.
                        preferenceHelper.userCurrency = response.currency ?: "USD"
                        loadHomePageSections(response.firstFold?.modules, true)
                    } else {
                        Log.w("HomePage", "API returned empty homepage data")
                        if (homePageResponse != null) {
                            loadHomePageSections(homePageResponse.firstFold?.modules, true)
                        } else if (NetWorkManager.isConnected()) {
                            homeRepository.fetchFallbackHomePage(getLocaleLowerCase())?.let {
                                Log.d("HomePage", "Loaded fallback homepage data")
                                loadHomePageSections(it.firstFold?.modules, true)
                            } ?: updateErrorState(
                                HomePageState.Error(ErrorDetails(ErrorDetails.ErrorType.GENERIC_ERROR, null))
                            )
                        } else {
                            updateErrorState(
                                HomePageState.Error(ErrorDetails(ErrorDetails.ErrorType.NO_INTERNET, null))
                            )
                        }
                    }
                } else {
                    return@launch
                }
            } catch (down: DataNotModifiedException) {
                Log.d("HomePage", "Homepage data not modified, loading cached data")
                if (homePageResponse != null) {
                    loadHomePageSections(homePageResponse.firstFold?.modules, true)
                } else {
                    handleFetchHomeDataError(down, false)
                }
            } catch (error: Exception) {
                // Cleared only when the fallback homepage loads. In every other case the error
                // handler below also writes an error state.
                var updateHomeState = true
                if (homePageResponse != null) {
                    Log.w("HomePage", "Error fetching homepage. Using cached data", error)
                    loadHomePageSections(homePageResponse.firstFold?.modules, true)
                } else {
                    // Counts as a network error when a CompositeException contains a disconnect or
                    // the host could not be resolved. In that case no fallback request is made.
                    val isNetworkError = (error is CompositeException &&
                            error.exceptions.any { it is NetWorkDisconnectedException }) ||
                            error is UnknownHostException
                    if (NetWorkManager.isConnected() && !isNetworkError) {
                        homeRepository.fetchFallbackHomePage(getLocaleLowerCase())?.let {
                            updateHomeState = false
                            Log.d("HomePage", "Loaded fallback homepage after error")
                            loadHomePageSections(it.firstFold?.modules, true)
                        }
                    }
                }
                handleFetchHomeDataError(
                    error, updateHomeState
                )
            }

            // Marks content as loaded, so later non-forced calls stop at the early return above.
            hasHomepageContentBeenUpdated = true
            if (!forceRefresh) {
                refreshRecommendationTabsState.value = false
            }
            CrashlyticsHolder.sendLog("xcstraceId : ${preferenceHelper.xcstraceId}")
        }
    }

    fun fetchLobHistoryData() {
        // Any failure while reading the preferences is swallowed by runCatching, and JSON errors
        // inside the launched coroutine are handled by launchSafe.
        runCatching {
            // Runs only when a search history is saved and the origin or the destination is still
            // missing, so saved values are not overwritten on every call.
            if (preferenceHelper.LOBSearchHistory.isSet() && (!preferenceHelper.originFromLOBHistory.isSet() || !preferenceHelper.destinationFromLOBHistory.isSet())) {
                viewModelScope.launchSafe {
                    // Expects JSON such as
                    // {"flight":[{"route":{"origin":"A","destination":"B"}}]}. Only the first
                    // flight route is read. Each side is stored only when it is non-empty, so a
                    // route with an empty destination still saves its origin.
                    JSONObject(preferenceHelper.LOBSearchHistory).optJSONArray("flight")?.let { flightRoutes ->
                        if (flightRoutes.length() > 0) {
                            val route = flightRoutes.optJSONObject(0).optJSONObject("route")
                            route?.let { searchLogRoute ->
                                val origin = searchLogRoute.optString("origin", "")
                                val destination = searchLogRoute.optString("destination", "")
                                if (origin.isSet()) preferenceHelper.originFromLOBHistory = origin
                                if (destination.isSet()) preferenceHelper.destinationFromLOBHistory = destination
                            }
                        }
                    }
                }
            }
        }
    }

    @VisibleForTesting
    fun fetchOrders() {
        viewModelScope.launch(DispatchersProvider.IO) {
            // Asks the attached OrdersViewModel for upcoming orders; the result reaches the
            // spotlight through the collector started in observeOrdersFlow. It does nothing while
            // no OrdersViewModel is attached.
            ordersViewModel?.fetchOrders(OrderType.UPCOMING, true)
        }
    }

    /** Fetch trips from AVALON API and update the spotlight trip planner card. */
    @VisibleForTesting
    fun fetchTrip() {
        viewModelScope.launch(DispatchersProvider.IO) {
            runCatching {
                // The planner card shows LOADING before the request. updateTripPlannerCard also
                // adds the page back if it was removed earlier.
                updateTripPlannerCard(TripItem(state = State.LOADING))
                val trips = avalonClientManager.fetchTrips(
                    getLocaleLowerCase(), preferenceHelper.userCurrency
                ).onFailure {
                    logViewModelException("Trip: fetching trip FAILED", it)
                }.awaitOrNull()
                // A failed request is logged and gives null, which leaves the loading card as it
                // is. A successful list with no first trip, or a first trip without an id, removes
                // the planner page.
                trips?.let {
                    val tripItem = it.firstOrNull()
                    if (tripItem != null && !tripItem.tripId.isNullOrEmpty()) {
                        setTripPlanner(tripItem)
                    } else {
                        removeSpotLightPage(SpotlightPages.TRIP_PLANNER)
                    }
                }
            }.onFailure { throwable ->
                updateTripPlannerCard(TripItem(state = State.ERROR))
                logViewModelException("Trip: fetching trip FAILED", throwable)
            }
        }
    }

    @VisibleForTesting
    suspend fun getCachedData(): HomePageResponse? {
        return try {
            // Returns null when nothing is cached or reading the cache throws. Callers therefore
            // cannot tell an empty cache from a broken one.
            if (homeRepository.isCached()) {
                homeRepository.getCachedData()
            } else {
                null
            }
        } catch (exception: Exception) {
            logViewModelException("getting Cached Data failed", exception)
            null
        }
    }

    /**
     * Formats the start and end date into a range string "dd - dd MMM yyyy".
     */
    @VisibleForTesting
    fun getFormattedTripDate(startUnixTime: Long?, endUnixTime: Long?): String? {
        if (startUnixTime == null || endUnixTime == null) return null
        return try {
            // A value with exactly 10 digits is taken as seconds and multiplied by 1000; any other
            // length is used as milliseconds. So 1700000000 becomes 1700000000000, while a
            // 13-digit value passes through unchanged.
            val startTimestamp = if (startUnixTime.toString().length == 10) {
                startUnixTime * 1000
            } else {
                startUnixTime
            }
            val endTimestamp = if (endUnixTime.toString().length == 10) {
                endUnixTime * 1000
            } else {
                endUnixTime
            }
            val startDate = Date(startTimestamp)
            val endDate = Date(endTimestamp)
            "${
                SimpleDateFormat("dd", Locale.getDefault()).format(startDate)
            } - ${
                SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(endDate)
            }"
        } catch (exception: IllegalArgumentException) {
            Timber.e(exception)
            null
        }
    }

    @Throws(IOException::class)
    suspend fun getHomePageParams(isRefreshing: Boolean = true, consumerId: String = "5"): HomePageParams {
        val currentLocale = getLocaleLowerCase()
        // The saved country code is used when set, otherwise "MY". The same geoId is also placed
        // inside the location object.
        val geoId = preferenceHelper.countryCode.takeIf { it.isSet() } ?: "MY"
        val defaultTracker = HomeFragmentV3.homePageBridge?.getDefaultTracker().orEmpty()
        val screenDimension = "${preferenceHelper.deviceScreenWidth} * ${preferenceHelper.deviceScreenHeight}"
        val timeStamp = SimpleDateFormat("EEE MMM dd yyyy HH:mm aa z", Locale.ENGLISH).format(Date()).toString()
        // A saved geolocation string is split on the comma into latitude first and longitude
        // second. Without one, the separately saved latitude and longitude are used.
        val location = if (preferenceHelper.geolocation.isNotEmpty()) {
            val lat = preferenceHelper.geolocation.split(",")[0]
            val long = preferenceHelper.geolocation.split(",")[1]
            Location(geoId, lat, long, preferenceHelper.userCity, preferenceHelper.userNearestAirport)
        } else {
            Location(
                geoId, preferenceHelper.userLocationLatitude, preferenceHelper.userLocationLongitude, preferenceHelper.userCity,
                preferenceHelper.userNearestAirport,
            )
        }

        val lobSearchHistory = preferenceHelper.LOBSearchHistory
        Timber.d("####${preferenceHelper.LOBSearchHistory}")
        Timber.d("####${preferenceHelper.originFromLOBHistory}")
        Timber.d("####${preferenceHelper.destinationFromLOBHistory}")
        // The saved search history JSON is parsed into a string-keyed map with Moshi. A JSON null,
        // or no saved history, gives an empty HashMap, so the params always carry a map.
        val historyMap = if (lobSearchHistory.isSet()) {
            Moshi.Builder().build().adapter<Map<*, *>?>(
                Types.newParameterizedType(
                    Map::class.java, String::class.java, Any::class.java,
                ),
            ).fromJson(lobSearchHistory) as MutableMap<String, Any>? ?: HashMap()
        } else {
            HashMap()
        }

        // The access token is fetched with a suspend call last, so it is read as late as possible
        // before the request is built.
        return HomePageParams(
            consumerId, geoId, currentLocale, preferenceHelper.userCurrency, SsoManager.getUserId(),
            defaultTracker, screenDimension, "mobile", preferenceHelper.dataVisorToken, timeStamp, "Android",
            location, historyMap, !isRefreshing, SsoManager.suspendGetAccessToken()
        )
    }

    @VisibleForTesting
    fun getLocaleLowerCase(): String = preferenceHelper.languageOrDefault.lowercase()

    internal fun getPasskeyPageState(): StateFlow<PasskeyPageState> = passkeyPageStateFlow

    fun getRecommendationExplorePager(): Flow<PagingData<RecommendationItem>> {
        return exploreRecommendationPager
    }

    fun getRecommendationPersonalizePager(): Flow<PagingData<RecommendationItem>> {
        return personalizeRecommendationPager
    }

    fun getRecommendationPromotionsPager(): Flow<PagingData<RecommendationItem>> {
        return promotionsRecommendationPager
    }

    @VisibleForTesting
    fun getRewardsActionWidget(data: List<ActionWidgetV3DataItem>?): ActionWidgetV3DataItem? {
        // Returns the first rewards widget, or null when the list is null or has none; its heading
        // supplies the deeplink passed to the rewards fetch.
        return data?.firstOrNull { it.heading.widgetName == "ACTION_WIDGET_REWARDS" }
    }

    /** Resolves a station city/airport code into a human-readable display name via Avalon. */
    @VisibleForTesting
    suspend fun getStationDisplayName(code: String?): String {
        // Tries the city lookup first, then the station lookup by the same code, and returns the
        // first non-empty name. Failed lookups give null through awaitOrNull. A null code, or no
        // name from either lookup, gives an empty string.
        if (code == null) return ""
        val station = avalonClientManager
            .getStationByCityCode(code, getLocaleLowerCase()).awaitOrNull()
        if (!station?.cityName.isNullOrEmpty()) return station!!.cityName!!
        val stationByCode = avalonClientManager
            .getStation(code, getLocaleLowerCase()).awaitOrNull()
        if (!stationByCode?.name.isNullOrEmpty()) return stationByCode!!.name!!
        return ""
    }

    /** Formats a Unix epoch timestamp into a human-readable date string using the given pattern. */
    @VisibleForTesting
    fun getTripEventFormattedDate(unixTime: Long?, format: String?): String? {
        if (unixTime == null) return null
        return try {
            // Applies the same 10-digit seconds rule as getFormattedTripDate, then formats with
            // the caller's pattern. An invalid pattern throws IllegalArgumentException, which is
            // logged and gives null.
            val timestamp = if (unixTime.toString().length == 10) {
                unixTime * 1000
            } else {
                unixTime
            }
            val date = Date(timestamp)
            SimpleDateFormat(format, Locale.getDefault()).format(date)
        } catch (exception: IllegalArgumentException) {
            Timber.e(exception)
            null
        }
    }

    @VisibleForTesting
    fun getWalletSpotlightPage(): SpotlightPage? {
        // Returns null when the wallet page has been removed, which setWalletSummaryRewardPoints
        // treats as not yet loaded.
        return spotlightState.value.pages?.find { it.type == SpotlightPages.WALLET_SUMMARY }
    }

    /**
     * Exposes the mutable flow itself, so callers can write to it as well as read it.
     */
    fun get_verifyOtp() = verifyOtpState

    @VisibleForTesting
    fun handleBriraZoWidget(
        shouldSectionsRefresh: Boolean,
        headline: String? = null
    ) {
        // The widget is handled when the bridge allows linking for the personal email or the lite
        // check in the companion passes. Otherwise nothing is started and the wallet page keeps
        // its current BriraZo data.
        if (HomeFragmentV3.homePageBridge?.isBriraZoLinkingFlagEnabled(preferenceHelper.personalEmail) == true
            || shouldEnableBriraZoLite(preferenceHelper.personalEmail)
        ) {
            // Cancelling before relaunching keeps one collector per kind, even though
            // loadHomePageSections can call this on both the cached and the network pass.
            briraZoJob?.cancel()
            briraZoJob = viewModelScope.launch { observeBriraZo(this@HomePageViewModel, headline) }

            // The repository is injected lazily here and handed to the collector, so it is
            // resolved only if the collector uses it.
            val repository: Lazy<CountriesListingRepository> = inject()

            briraZoUidJob?.cancel()
            briraZoUidJob = viewModelScope.launch { BriraZoUidCollector(this@HomePageViewModel, repository)() }

            // The bridge linkBriraZoCanceled and fetchBriraZoBalance calls happen only when sections
            // are refreshed.
            if (shouldSectionsRefresh) {
                HomeFragmentV3.homePageBridge?.linkBriraZoCanceled()
                Timber.d("${"####"}Homepage on fetchBriraZoBalance is being called ")
                HomeFragmentV3.homePageBridge?.fetchBriraZoBalance()
            }
        }
    }

    @VisibleForTesting
    fun handleFetchHomeDataError(exception: Throwable, updateHomeState: Boolean = true) {
        // Lost connections are detected by type, either inside a CompositeException or raised
        // directly, and show NO_INTERNET without analytics. Every other error is reported to
        // analytics and the crash log before GENERIC_ERROR is shown.
        if ((exception is CompositeException &&
                    exception.exceptions.any { it is NetWorkDisconnectedException }) ||
            exception is NetWorkDisconnectedException ||
            exception is UnknownHostException
        ) {
            // When updateHomeState is false, for example after the fallback homepage loaded, the
            // error is only reported and the sections on screen stay as they are.
            if (updateHomeState) {
                updateErrorState(
                    HomePageState.Error(
                        ErrorDetails(
                            ErrorDetails.ErrorType.NO_INTERNET,
                            exception.message
                        )
                    )
                )
            }
        } else {
            sendHomepageFailedAnalyticsEvent(exception)
            Timber.e(exception)
            logViewModelException("", exception)
            if (updateHomeState) {
                updateErrorState(
                    HomePageState.Error(
                        ErrorDetails(
                            ErrorDetails.ErrorType.GENERIC_ERROR,
                            exception.message
                        )
                    )
                )
            }
        }
    }

    private fun updateErrorState(homePageState: HomePageState) {
        // Changes only the state field, so header and sections already on screen are kept under
        // the error.
        homeDataState.update {
            it.copy(
                state = homePageState
            )
        }
    }

    /**
     * Initializes the spotlight UI state with loading placeholders and
     * the required spotlight pages in default order.
     *
     * Upcoming: 0
     * View All: 1
     * Trip Planner: 2
     * Wallet Summary: 3
     */
    @VisibleForTesting
    fun initialSpotlightUiState(): SpotlightUiState {
        // Default order is upcoming, view-all, trip planner, wallet. The upcoming and wallet
        // placeholders start in LOADING; the trip planner starts with no tripItem, so
        // adjustTripPlannerPosition leaves it alone until trip data arrives.
        return SpotlightUiState(
            pages = persistentListOf(
                SpotlightPage(
                    id = SpotlightPages.UPCOMING.name,
                    type = SpotlightPages.UPCOMING,
                    upcomingOrderUiState = UpcomingOrderUiState(state = State.LOADING),
                ),
                SpotlightPage(
                    id = SpotlightPages.VIEW_ALL.name,
                    type = SpotlightPages.VIEW_ALL
                ),
                SpotlightPage(
                    id = SpotlightPages.TRIP_PLANNER.name,
                    type = SpotlightPages.TRIP_PLANNER
                ),
                SpotlightPage(
                    id = SpotlightPages.WALLET_SUMMARY.name,
                    type = SpotlightPages.WALLET_SUMMARY,
                    rewardSummaryItem = WalletSummaryItem(
                        state = State.LOADING,
                        type = WalletSummaryType.REWARDS,
                    )
                )
            )
        )
    }

    fun initializePerformanceMetrics() {
        // Starts the performance measurement only until trackGAEvent has fired once in this
        // process, because both read the same static flag.
        if (!HomeFragmentV3.isGAEventFired) {
            metricsUtils.getStartPerformanceMetrics()
        }
    }

    @VisibleForTesting
    fun isUserDeviceLinked(): Boolean {
        // In maintenance mode the device is always reported as not linked, without asking the
        // payment client.
        return if (!CoreManager.isFlagEnabled("brirazo_maintenance_mode")) {
            paymentClientManagerLazy.value.isBriraZoLinked()
        } else {
            false
        }
    }

    fun loadHomePageSections(
        modules: List<Module>?,
        shouldSectionsRefresh: Boolean,
    ) {
        // The state is set to Success before any module is read, so a null or empty module list
        // still ends the loading state. The loop then updates only the sections it finds.
        homeDataState.update { it.copy(state = HomePageState.Success) }
        // Modules without a type are skipped, and unknown types fall through the when with no
        // effect. Each return@forEach ends only the current module, like continue.
        modules?.forEach { module ->
            when (module.type ?: return@forEach) {
                "primeAdsBannerTop" -> {
                    // The ad banner is filled only when Google Play services are available and the
                    // module carries banner data.
                    if (CoreManager.isGPSAvailable()) {
                        val firstFoldAdBanner: NativeAdsBanner =
                            module.data?.primeAdsBannerTop ?: return@forEach
                        adsWidgetState.update {
                            it.copy(
                                nativeAds = firstFoldAdBanner,
                                isNativeAdsEnabled = adsBannerFlag,
                                adsId = HomeFragmentV3.homePageBridge?.getAdUnitId(),
                            )
                        }
                    }
                }

                "notificationbannerv2" -> {
                    val notificationItem = module.data?.notificationbannerv2.toNotificationBannerData()
                    homeDataState.update { it.copy(notificationBanner = notificationItem) }
                }

                "productTiles" -> {
                    // The bridge chooses between the sorted and the unsorted tile lists. A module
                    // without tile data sets products to null.
                    val productTiles = module.data?.productTiles?.let { productTiles ->
                        if (HomeFragmentV3.homePageBridge?.newProductTileEnabled() == true) {
                            productTiles.productTileDetailsSorted.toProductTitleList(
                                HomeFragmentV3.homePageBridge?.getRemoteProductTiles(),
                            )
                        } else {
                            productTiles.productTileDetails.toProductTitleList(
                                HomeFragmentV3.homePageBridge?.getRemoteProductTiles(),
                            )
                        }
                    }
                    homeDataState.update { it.copy(products = productTiles) }
                }

                "personalisedWidgetV3" -> {
                    val personalisedWidgetV3 = module.data?.personalisedWidgetV3
                    // The module's type is a comma-separated list of tab types, compared exactly
                    // with no trimming. Listed types keep the list's order and unlisted tabs are
                    // dropped. For example, listing the explore value and then the personalize
                    // value gives "Get inspired" before "For you" and no promotions tab.
                    val personalisedWidgetTypes =
                        personalisedWidgetV3?.type?.split(",")
                    val recommendationItems: List<RecommendationFocus> = listOf(
                        RecommendationFocus(
                            title = UiText.StringResource(R.string.homepage_recommendation_tab_text_title_for_your),
                            type = RecommendationType.PERSONALIZE.value
                        ),
                        RecommendationFocus(
                            title = UiText.StringResource(R.string.homepage_recommendation_tab_text_title_get_inspired),
                            type = RecommendationType.EXPLORE.value
                        ),
                        RecommendationFocus(
                            title = UiText.StringResource(R.string.homepage_recommendation_tab_text_title_promotions),
                            type = RecommendationType.PROMOTE.value
                        )
                    )
                    // A missing or empty type list clears the tabs instead of keeping ones from an
                    // earlier load.
                    if (!personalisedWidgetTypes.isNullOrEmpty()) {
                        val orderMap =
                            personalisedWidgetTypes.withIndex().associate { it.value to it.index }

                        val filtered = recommendationItems.filter {
                            personalisedWidgetTypes.contains(it.type)
                        }
                        val sorted = filtered.sortedBy { item ->
                            orderMap[item.type] ?: Int.MAX_VALUE
                        }
                        homeDataState.update {
                            it.copy(recommendationTabs = sorted.toPersistentList())
                        }
                    } else {
                        homeDataState.update {
                            it.copy(recommendationTabs = persistentListOf())
                        }
                    }
                }

                "actionWidgetV3" -> {
                    val data = module.data?.actionWidgetV3?.data
                    val containsRewards = containsWidget(data, "ACTION_WIDGET_REWARDS")
                    val containsBriraZo = containsWidget(data, "ACTION_WIDGET_BRIRAZO")
                    val containsUpcomingOrders = containsWidget(data, "ACTION_WIDGET_UPCOMING_TRIPS")
                    val containsTripPlanner = containsWidget(data, "ACTION_WIDGET_TRIP_PLANNER")

                    // The wallet page stays if the rewards or BriraZo widget is listed, or if the
                    // device is linked. In that case each card is filled or cleared on its own;
                    // otherwise the whole wallet page is removed.
                    when {
                        // Rewards and BriraZo are handled separately. A missing rewards widget
                        // clears the rewards card, and BriraZo is still shown while the device is
                        // linked even if its widget is absent.
                        containsRewards || containsBriraZo -> {
                            // Set Rewards data or Hide based if containsRewards
                            if (!containsRewards) {
                                updateRewardSummaryCard(null)
                            } else {
                                // The account observer is restarted on each pass so only one
                                // collects at a time; its failures are only logged.
                                accountFlowJob?.cancel()
                                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                                    Timber.e(throwable)
                                }
                                accountFlowJob = viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
                                    observeAccountFlow()
                                }
                                val deeplink = getRewardsActionWidget(data)?.heading?.deeplink
                                setWalletSummaryRewardPoints(shouldSectionsRefresh, deeplink)
                            }
                            // Set BriraZo data or Hide based if containsBriraZo
                            if (containsBriraZo || isUserDeviceLinked()) {
                                handleBriraZoWidget(
                                    shouldSectionsRefresh,
                                    module.data?.actionWidgetV3?.data?.firstOrNull {
                                        it.heading.widgetName == "ACTION_WIDGET_BRIRAZO"
                                    }?.heading?.headline
                                )
                            } else {
                                updateBrirazoSummaryPage(null)
                            }
                        }

                        // With neither widget listed but a linked device, the wallet page stays
                        // with only the BriraZo card filled.
                        isUserDeviceLinked() -> {
                            // Remove Rewards UI and Update BriraZo UI
                            updateRewardSummaryCard(null)
                            handleBriraZoWidget(shouldSectionsRefresh, null)
                        }

                        else -> {
                            // remove both the UI
                            removeSpotLightPage(SpotlightPages.WALLET_SUMMARY)
                        }
                    }

                    // Without the upcoming widget, every upcoming page is removed. With it, the
                    // orders observer is restarted each time, but a new request is made only when
                    // sections refresh.
                    if (!containsUpcomingOrders) removeSpotLightPage(SpotlightPages.UPCOMING) else {
                        observeOrdersFlow()
                        if (shouldSectionsRefresh) fetchOrders()
                    }
                    // When the remote flag is off, the planner page is removed no matter what the
                    // module lists, and nothing else follows for this module.
                    if (!CoreManager.isFlagEnabled("android_homepage_spotlight_triplanner_enabled", -1L)) {
                        removeSpotLightPage(SpotlightPages.TRIP_PLANNER)
                        return@forEach
                    }
                    // Like orders, the trips observer is restarted on every pass, but trips are
                    // fetched only when sections refresh, so a cache-only pass does not call the
                    // API.
                    if (!containsTripPlanner) removeSpotLightPage(SpotlightPages.TRIP_PLANNER) else {
                        observeTripFlow()
                        if (shouldSectionsRefresh) fetchTrip()
                    }
                }
            }
        }
    }

    /**
     * Convenience method to log an exception together with a short friendly message.
     *
     * Example: `logViewModelException("Updating api mode from folds failed", exception)`
     */
    @VisibleForTesting
    fun logViewModelException(message: String, exception: Throwable) {
        // Sends one string made of the message and the exception's text, for example "Failed to
        // move item of type VIEW_ALL : java.lang...". No stack trace object is passed.
        CrashlyticsHolder.logException("$message : $exception")
    }

    @VisibleForTesting
    fun moveItem(
        list: LinkedList<SpotlightPage>,
        itemType: SpotlightPages,
        newIndex: Int
    ) {
        try {
            // Matches only the first page of the given type and does nothing if none exists.
            // newIndex applies to the list after that page is removed, so positions computed on
            // the full list are counted without the moved page. An index past the end throws and
            // is only logged.
            val item = list.find { it.type == itemType } ?: return
            list.remove(item)
            list.add(newIndex, item)
        } catch (throwable: Exception) {
            logViewModelException("Failed to move item of type $itemType", throwable)
        }
    }

    /**
     * Observe [OrdersViewModel]'s flow to update UI in real time.
     */
    @VisibleForTesting
    fun observeOrdersFlow() {
        ordersFlowJob?.cancel()
        ordersFlowJob = viewModelScope.launch {
            // The emitted value is ignored. Each emission re-reads the OrdersViewModel's current
            // events, and collectLatest drops a pass still running when a newer one arrives.
            ordersViewModel?.getOrdersFlowFor(OrderType.UPCOMING, applicationContext)
                ?.collectLatest { _ ->
                    val state = ordersViewModel?.events?.value ?: return@collectLatest
                    // A successful load with no active orders removes all upcoming pages.
                    if (state.activeOrders.isNullOrEmpty() && state.state == State.SUCCESS) {
                        removeSpotLightPage(SpotlightPages.UPCOMING)
                    } else if (state.activeOrders.isNullOrEmpty() && (state.state == State.ERROR || state.shouldRefreshPosition)) {
                        addOrdersToSpotlightPosition(
                            if (state.activeOrders.isNullOrEmpty()) persistentListOf() else state.activeOrders?.subtypes,
                            shouldRefreshPosition = state.shouldRefreshPosition,
                            currentState = state.state,
                            numOfUpcomingOrders = state.activeOrders?.numOfUpcomingOrders.orEmpty()
                        )
                        if (state.shouldRefreshPosition) {
                            ordersViewModel?.updateState { currentState ->
                                currentState.copy(shouldRefreshPosition = false)
                            }
                        }
                    } else {
                        // Orders exist, or the load is still in progress: a card page is built per
                        // order, or one status page when the list is empty. The refresh flag is
                        // not touched in this branch.
                        addOrdersToSpotlightPosition(
                            if (state.activeOrders.isNullOrEmpty()) persistentListOf() else state.activeOrders?.subtypes,
                            shouldRefreshPosition = state.shouldRefreshPosition,
                            currentState = state.state,
                            numOfUpcomingOrders = state.activeOrders?.numOfUpcomingOrders.orEmpty()
                        )
                    }

                }
        }
    }

    /**
     * Observe [avalonClientManager]'s trips flow to update UI in real time.
     */
    @VisibleForTesting
    fun observeTripFlow() {
        tripFlowJob?.cancel()
        tripFlowJob = viewModelScope.launch {
            runCatching {
                // The client is awaited for the flow, then it is collected until the job is
                // cancelled. A failure at either step is only logged, and the planner page stays
                // as it was.
                avalonClientManager.getTripsFlow()
                    .await()
                    // The client emits the trips themselves; the collector sets the first one or
                    // removes the trip planner page.
                    .collect(TripFlowCollector(this@HomePageViewModel))
            }.onFailure { throwable ->
                logViewModelException("Something went wrong observing trips flow", throwable)
            }
        }
    }

    /**
     * Only logs that the view model was cleared; the observer jobs are children of viewModelScope,
     * which the framework cancels at this point.
     */
    override fun onCleared() {
        super.onCleared()
        CrashlyticsHolder.sendLog("###HomepageViewModel OnCleared is triggered")
    }

    fun onDisplayDialog(dialogViewUiState: DialogViewUiState?) {
        // Passing null clears the dialog, which lets checkAndShowPasskeyBottomSheet prompt again.
        displayDialogEventState.value = dialogViewUiState
    }

    @VisibleForTesting
    fun removeSpotLightPage(pageToRemove: SpotlightPages) {
        try {
            val removeList = LinkedList(spotlightState.value.pages.orEmpty())
            // Both branches remove every page of the requested type. For UPCOMING this means every
            // order card, whatever its index in the id.
            if (pageToRemove == SpotlightPages.UPCOMING) {
                val itemToRemoves =
                    removeList.filter { it.type == SpotlightPages.UPCOMING } //remove all the orders if available
                removeList.removeAll(itemToRemoves.toSet())
            } else {
                val itemToRemoves =
                    removeList.filter { it.type == pageToRemove }
                removeList.removeAll(itemToRemoves.toSet())
            }
            // Removing pages can leave view-all or the planner out of place, so both are
            // repositioned on the copy before it is published.
            adjustViewAllPosition(removeList)
            adjustTripPlannerPosition(removeList)
            spotlightState.update {
                it.copy(
                    pages = removeList.toImmutableList(),
                )
            }
        } catch (exception: Exception) {
            logViewModelException("Failed to remove spotlight page $pageToRemove", exception)
        }
    }

    fun resetHomePageViewModel() {
        // Restores every piece of screen state to its starting value and clears both content
        // flags. The next fetchHomeData then runs a full network load rather than the cache-only
        // early return.
        val initialHomeData = HomeData(state = HomePageState.Loading)
        homeDataState.value = initialHomeData
        spotlightState.value = initialSpotlightUiState()
        displayDialogEventState.value = null
        mergeEligibilityState.value = null
        verifyOtpState.value = null
        hasHomepageContentBeenUpdated = false
        isExecuteOnceContentCompleted = false
        // Signals the recommendation tabs to refresh; a later non-forced fetchHomeData sets it
        // back to false.
        refreshRecommendationTabsState.value = true
        getAdCache().clearCache()
    }

    fun resetPasskeyPageState() {
        passkeyPageStateFlow.value = PasskeyPageState()
    }

    @VisibleForTesting
    fun sendHomepageFailedAnalyticsEvent(exception: Throwable) {
        val countryCode = preferenceHelper.countryCode
        val locale = getLocaleLowerCase()
        val currency = preferenceHelper.userCurrency
        // The request URL is rebuilt only for the error report, with the user id added when logged
        // in. It carries the current country, locale and currency.
        var baseUrl = "${ConstantHolder.getContentAPIBaseURL()}m/content/cs/v1/content/data?consumerId=2&geoId=$countryCode&locale=$locale&currency=$currency"
        if (SsoManager.isLoggedIn()) {
            val userID = SsoManager.getUserId()
            baseUrl = "${ConstantHolder.getContentAPIBaseURL()}m/content/cs/v1/content/data?consumerId=2&geoId=$countryCode&locale=$locale&userID=$userID&currency=$currency"
        }
        analyticsWrapper.trackHomeErrorApiCosmos("${exception.message}|${exception.cause}|${preferenceHelper.xcstraceId}")

        // The trace id saved in preferences is added to the error map so the report can be matched
        // to the failed request.
        val params = CleverTapHolderHelper.getAPIErrorMap(exception, baseUrl, "Home", true).toMutableMap().apply {
            put("xcstraceId", preferenceHelper.xcstraceId)
        }
        analyticsWrapper.pushEvent("aa_all_app_errors", params)

        // HTTP failures are also tracked with their status code; other errors skip this event.
        if (exception is HttpException) {
            analyticsWrapper.trackHomeAPIError(
                exception.message?.toString() ?: exception.cause.toString(),
                exception.code().toString(),
                "homepage_generic_error_text_message",
                "Something went wrong",
            )
        }
        logViewModelException(exception.message.orEmpty(), exception)
    }

    /**
     * Cleared by resetHomePageViewModel.
     */
    var isExecuteOnceContentCompleted: Boolean = false

    var cultureCodeUpdated: Boolean = false

    /**
     * Read and set by fetchHomeData: false forces a network load, true makes non-forced calls show
     * cache only.
     */
    var hasHomepageContentBeenUpdated: Boolean = false

    @VisibleForTesting
    fun setHeader() {
        // An empty saved first name falls back to the remote welcome-back string, which is then
        // used both in the greeting and as the avatar name.
        val name = preferenceHelper.userFirstName.takeIf { it.length > 0 }
            ?: applicationContext.getRemoteString(R.string.homepage_header_text_welcome_back)
        val welcomeText = UiText.StringResource(
            R.string.homepage_header_text_hi_value, name
        )
        val avatar = AvatarView.Model(
            name = name,
            url = preferenceHelper.accountAvtar,
        )
        val headerData = HeaderData(
            title = welcomeText,
            avatarModel = avatar,
        )
        val universalSearchEnabledCountryList: List<String> =
            CoreManager.getJsonArray("universal_search_enabled_country_list").asList() ?: arrayListOf()
        // Universal search shows only when its flag is on and the remote country list contains the
        // user's country or "ALL". A missing list counts as empty, which hides it.
        val universalSearchEnabled =
            CoreManager.isFlagEnabled("android_universal_search_version") && (universalSearchEnabledCountryList.contains(
                preferenceHelper.countryCode
            ) ||
                universalSearchEnabledCountryList.contains("ALL"))

        // Also sets Success, so the header shows before any homepage request finishes.
        homeDataState.update {
            it.copy(
                state = HomePageState.Success,
                header = headerData,
                hasNotification = CleverTapHolderHelper.hasNotification(),
                shouldShowHeaderSearchIcon = universalSearchEnabled
            )
        }
    }

    /**
     * Mapping nodes to TripItem for UI consumption.
     */
    @VisibleForTesting
    suspend fun setTripPlanner(tripItem: Trip) {
        // Missing name or date become empty strings. Events are converted one after another, each
        // doing up to four station lookups for flights, so long trips take longer to publish.
        val tripItemUI = TripItem(
            state = State.SUCCESS,
            type = tripItem.type,
            name = tripItem.tripName ?: "",
            date = getFormattedTripDate(tripItem.startDateUnix?.toLong(), tripItem.endDateUnix?.toLong()) ?: "",
            events = tripItem.events?.map {
                tripEventToTripEventData(tripItem, it)
            }?.toImmutableList(),
            backgroundImage = tripItem.image,
            actions = tripItem.actions,
            id = tripItem.tripId,
        )
        updateTripPlannerCard(tripItemUI)
    }

    @VisibleForTesting
    fun setWalletSummaryRewardPoints(isRefreshing: Boolean, deeplink: String?) {
        // Skips the request when the rewards card already shows SUCCESS and this is not a refresh.
        // A missing wallet page reads as not loaded.
        val rewardPoints = getWalletSpotlightPage()?.rewardSummaryItem
        // if already loaded and not refreshing then return
        if (rewardPoints?.state == State.SUCCESS && !isRefreshing) return
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            try {
                // LOADING is shown only when no cached member tier exists, so cached points stay
                // visible while they are refreshed.
                val isMemberTierCached =
                    homeRepository.getAccount()?.memberTier?.cached == true
                if (!isMemberTierCached) {
                    val balanceSummary = WalletSummaryItem(
                        state = State.LOADING,
                        type = WalletSummaryType.REWARDS,
                    )
                    updateRewardSummaryCard(balanceSummary)
                }

                // The result is not written to the card here. The account observer started in
                // loadHomePageSections is expected to reflect it, and this branch only chooses
                // which repository call to make.
                if (rewardsGoalTrackerEnabled) {
                    homeRepository.fetchRewardsData(deeplink)
                } else {
                    homeRepository.updateAccountMemberTier(deeplink)
                }
            } catch (throwable: Exception) {
                logViewModelException("Failed when setting Wallet Rewards", throwable)
                trackRewardsAnalytics(throwable)
                val isMemberTierCached = homeRepository.getAccount()?.memberTier?.cached == true
                // The error card replaces the rewards card unless both the member tier and the
                // goal points are cached. If either is missing, the error is shown.
                if (!isMemberTierCached ||
                    homeRepository.getAccount()?.rewardsGoalPoints?.cached != true
                ) {
                    val balanceSummary = WalletSummaryItem(
                        state = State.ERROR,
                        imageLogo = R.drawable.logo_rewards_white,
                        type = WalletSummaryType.REWARDS,
                        errorMessage = UiText.StringResource(R.string.homepage_balance_summary_text_error_value),
                    )
                    updateRewardSummaryCard(balanceSummary)
                }
            }
        }
    }

    fun trackGAEvent() {
        // Records the metrics once per process and sets the static flag, which also stops
        // initializePerformanceMetrics from starting again.
        if (!HomeFragmentV3.isGAEventFired) {
            metricsUtils.trackPerformanceMetrics("Home")
            HomeFragmentV3.isGAEventFired = true
        }
    }

    /**
     * Convert an AVALON [TripEvent] node to a [TripEventData] for UI consumption.
     *
     * Handles flights and hotel events; other types return empty default.
     */
    @VisibleForTesting
    suspend fun tripEventToTripEventData(tripItem: Trip, tripEvent: TripEvent): TripEventData {
        var tripEventData = TripEventData()
        // Only "flights" and "hotel" events produce content; any other type yields an empty
        // TripEventData.
        when (tripEvent.type) {
            "flights" -> {
                // A journeyType of "depart" picks the takeoff icon; any other value, including
                // null, gets the landing icon.
                val icon = if (tripEvent.journeyType == "depart") {
                    DesignTokens.icon.main.actions.flight_takeoff
                } else {
                    DesignTokens.icon.main.actions.flight_land
                }
                val origin = getStationDisplayName(tripEvent.origin)
                val destination = getStationDisplayName(tripEvent.destination)
                val tripEventMainHeader = "$origin to $destination"
                val depFormatted = getTripEventFormattedDate(
                    tripEvent.departureDateUnix?.toLong(), "EEE, dd MMM",
                ) ?: ""
                // The low fare is shown only for open trips that have a non-empty fare.
                tripEventData = TripEventData(
                    icon = icon,
                    title = tripEventMainHeader,
                    lowFare = tripEvent.lowFare,
                    priceIndicator = tripEvent.priceIndicator,
                    shouldShowPriceFare = tripItem.type == Trip.TripType.OPEN
                            && !tripEvent.lowFare.isNullOrEmpty(),
                    date = depFormatted,
                    type = tripEvent.type,
                )
            }

            "hotel" -> {
                val icon: Icon = DesignTokens.icon.main.maps.hotel
                val name = tripEvent.name ?: ""
                val checkInFormatted = getTripEventFormattedDate(
                    tripEvent.checkInDateUnix?.toLong(), "EEE, dd MMM",
                ) ?: ""
                // Arguments are positional here, so their order must match the TripEventData
                // constructor: no fare data, the price flag false, and the formatted check-in date
                // last.
                tripEventData = TripEventData(
                    icon,
                    name,
                    null,
                    null,
                    null,
                    false,
                    tripEvent.type,
                    checkInFormatted,
                )
            }

            else -> {
                tripEventData = TripEventData()
            }
        }
        return tripEventData
    }

    @VisibleForTesting
    fun updateBrirazoSummaryPage(brirazoSummaryItem: WalletSummaryItem?) {
        // Changes only the BriraZo card of the wallet page; a null clears it. Nothing happens if
        // the wallet page has been removed.
        spotlightState.update { uiState ->
            uiState.copy(
                pages = uiState.pages?.map {
                    if (it.type == SpotlightPages.WALLET_SUMMARY) {
                        it.copy(
                            briraZoSummaryItem = brirazoSummaryItem
                        )
                    } else {
                        it
                    }
                }?.toImmutableList() ?: uiState.pages,
            )
        }
    }

    fun updateCultureCode(code: String?) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }
        // Sends the new culture code in the background; failures are only logged and the caller is
        // not told.
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            val userRequest = UpdateUserInfoRequest(
                cultureCode = code,
            )
            userInfoApiRepository.updateUserInfo(userRequest)
        }
    }

    fun updateRewardSummaryCard(rewardSummaryItem: WalletSummaryItem?) {
        // Changes only the rewards card of the wallet page; a null hides it. When the page list is
        // null, the list is left unchanged.
        spotlightState.update { uiState ->
            uiState.copy(
                pages = uiState.pages?.map {
                    if (it.type == SpotlightPages.WALLET_SUMMARY) {
                        it.copy(
                            rewardSummaryItem = rewardSummaryItem
                        )
                    } else {
                        it
                    }
                }?.toImmutableList() ?: uiState.pages,
            )
        }
    }

    @VisibleForTesting
    fun updateTripPlannerCard(tripItem: TripItem?) {
        spotlightState.update { uiState ->
            val updatedPages = uiState.pages?.map { page ->
                if (page.type == SpotlightPages.TRIP_PLANNER) {
                    page.copy(
                        tripItem = tripItem
                    )
                } else {
                    page
                }
            } ?: listOf()

            // If the planner page was removed earlier, it is added back at the end with the new
            // item, so a later trip update brings it back.
            val pageExists = updatedPages.any { it.type == SpotlightPages.TRIP_PLANNER }
            uiState.copy(
                pages = if (pageExists) {
                    updatedPages.toImmutableList()
                } else {
                    (updatedPages + SpotlightPage(
                        id = SpotlightPages.TRIP_PLANNER.name,
                        type = SpotlightPages.TRIP_PLANNER,
                        tripItem = tripItem
                    )).toImmutableList()
                }
            )
        }
        // The repositioning is done in a second update, so collectors can briefly see the planner
        // before it moves.
        val uiLinkedList = LinkedList(spotlightState.value.pages.orEmpty())
        adjustTripPlannerPosition(uiLinkedList)
        spotlightState.update { uiState ->
            uiState.copy(
                pages = uiLinkedList.toImmutableList(),
            )
        }
    }

    @VisibleForTesting
    fun updateUpcomingPage(upcomingOrderUiState: UpcomingOrderUiState) {
        // Sets the same state on every upcoming page, whether it holds one card or many.
        spotlightState.update {
            it.copy(
                pages = it.pages?.map { page ->
                    if (page.type == SpotlightPages.UPCOMING) {
                        page.copy(upcomingOrderUiState = upcomingOrderUiState)
                    } else {
                        page
                    }
                }?.toImmutableList() ?: it.pages
            )
        }
    }

    @VisibleForTesting
    fun updateUserAvatar() {
        viewModelScope.launch(DispatchersProvider.IO) {
            try {
                // Only the avatar url changes. If the header or its avatar model is still null,
                // the state keeps the header as it was, and any failure is just logged.
                val profile = homeRepository.fetchLifeProfile()
                homeDataState.update {
                    it.copy(
                        header = it.header?.copy(
                            avatarModel = it.header?.avatarModel?.copy(
                                url = profile.avatar
                            )
                        )
                    )
                }
            } catch (exception: Exception) {
                CrashlyticsHolder.logException(exception)
            }
        }
    }

    suspend fun userFlow(): CommonFlow<User?>? {
        // Hands back the repository's user flow as-is; it can be null.
        return homeRepository.userFlow()
    }

    fun verifyOtp() {
        // Sets the flag only. Nothing here sets it back to false; resetHomePageViewModel returns
        // it to null.
        verifyOtpState.value = true
    }

    companion object {
        /**
         * Read once per process on first use. A missing or empty remote array gives an empty list,
         * which shouldEnableBriraZoLite treats as allowing every email.
         */
        private val briraZoConfigEmail: List<String> by lazy {
            CoreManager.getJsonArray(ENABLED_BRIRAZO_EMAIL_SUFFIX.value).let { raw ->
                if (raw == null || raw.length() == 0) {
                    emptyList()
                } else {
                    raw.asList() ?: emptyList()
                }
            }
        }

        private val defaultPreferenceHelper: IPreferenceHelper =
            KoinJavaComponent.get(IPreferenceHelper::class.java)

        fun shouldEnableBriraZoLite(email: String?): Boolean {
            if (CoreManager.isFlagEnabled("brirazo_lite_enabled")) {
                if (briraZoConfigEmail.isEmpty()) return true

                return briraZoConfigEmail.any { suffix ->
                    email?.contains(suffix) == true
                }
            }
            return false
        }

    }
}
