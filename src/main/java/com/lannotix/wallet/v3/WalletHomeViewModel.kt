/*
 * Drives the wallet home screen by loading its page modules and publishing page state and per-card
 * state as StateFlows. fetchWalletData picks between cache, network, fallback data and an error,
 * and every path that has modules ends in loadWalletCardSections. That method marks the page
 * Success, sends one card-view analytics event and builds the rewards, vouchers and BriraZo cards
 * from the "actionWidgetV3" module. The rewards and BriraZo cards are filled by coroutines held in
 * two Job fields, which are cancelled and restarted on each render. Errors go through
 * handleWalletHomeDataError and setErrorState, which replace only the state part of the current
 * page data.
 */
package com.lannotix.wallet.v3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import app.lambdas.DispatchAction
import app.wallet.WalletHomeStateUpdater
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.genericcountrylisting.CountriesListingRepository
import com.lannotix.homepage.DataNotModifiedException
import com.lannotix.homepage.model.ActionWidgetV3DataItem
import com.lannotix.homepage.model.HomePageParams
import com.lannotix.homepage.repository.HomeRepository
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.HomePageViewModel
import com.lannotix.homepage.v3.observeRewardSummaryItem
import com.lannotix.homepage.v3.model.DialogViewUiState
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.payment.client.PaymentClientManager
import com.lannotix.payment.models.AccountTier
import com.lannotix.payment.models.Balance
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletRepository
import com.lannotix.wallet.data.WalletCardUIState
import com.lannotix.wallet.data.WalletModule
import com.lannotix.wallet.data.WalletPageData
import com.lannotix.wallet.data.WalletPageState
import com.lannotix.wallet.data.WalletResponse
import com.brirazo.libs.BrirazoLiteManager
import io.reactivex.exceptions.CompositeException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import timber.log.Timber
import kotlin.Lazy
import kotlin.jvm.internal.Ref

class WalletHomeViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * Each dependency is a Koin Lazy that is resolved on its first .value, so building the view
     * model creates no repository; homeRepository is internal, so other code in the same module
     * can reach it.
     */
    private val walletRepository: Lazy<WalletRepository> = inject()
    internal val homeRepository: Lazy<HomeRepository> = inject()
    private val preferenceHelper: Lazy<IPreferenceHelper> = inject()
    private val analyticsWrapper: Lazy<AnalyticsWrapper> = inject()
    private val paymentClientManager by inject<PaymentClientManager>()

    /**
     * Starts in Loading so a collector sees a loading page before the first fetch finishes;
     * resetWalletPageViewModel puts it back to this value.
     */
    private val _walletPageUiState: MutableStateFlow<WalletPageData> =
        MutableStateFlow(WalletPageData(WalletPageState.Loading))
    val walletPageUiState: StateFlow<WalletPageData> = _walletPageUiState

    /**
     * Holds one slot per card (rewards, vouchers, BriraZo); every writer shown here uses update
     * with copy, so it changes only its own slot.
     */
    internal val _walletCardsUiState =
        MutableStateFlow(
            WalletCardUIState()
        )
    val walletCardsUiState: StateFlow<WalletCardUIState> = _walletCardsUiState

    /**
     * Handles to the reward-summary observer and the BriraZo uid collector; each is cancelled
     * before it is replaced, so re-rendering the cards leaves one of each running.
     */
    private var briraZoAccountJob: Job? = null
    private var briraZoUidJob: Job? = null

    companion object {
        /**
         * Lives in the companion object, so every instance of this class shares it: once
         * trackGAEvent sets it, later wallet screens skip both metric calls.
         */
        var metricsTracked = false
    }

    /**
     * When loading is false and cached modules exist, the cards are drawn from cache and no
     * request is made. Otherwise the page goes to Loading and the result decides the path:
     * non-empty modules are saved, drawn and published with Success; empty or missing modules fall
     * back to the cache, then to fallback data when online, and else to a NO_INTERNET error.
     */
    fun fetchWalletData(loading: Boolean) {
        viewModelScope.launch(DispatchersProvider.IO) {
            // getCachedData reads the repository on each call, so this fast path reads the cache
            // three times.
            if (getCachedData()?.firstFold?.modules != null && !loading) {
                loadWalletCardSections(
                    getCachedData()?.firstFold?.modules,
                    false
                )
                Timber.d("cached data  ${getCachedData()?.firstFold?.modules}")
                return@launch
            }
            _walletPageUiState.value = WalletPageData(WalletPageState.Loading)
            try {
                val walletBridge: WalletBridge? =
                    WalletHomeFragment.walletBridge
                // If the bridge or its request parameter is null, response stays null and the code
                // goes on as for an empty answer (cache, fallback or error).
                val walletRequestParam: HomePageParams? =
                    walletBridge?.getWalletRequestParam("6")
                val response = walletRequestParam?.let { walletRepository.value.fetchWalletData(it) }
                if (response?.firstFold?.modules.isNullOrEmpty()) {
                    val cachedData = getCachedData()
                    if (cachedData?.firstFold?.modules != null)
                        loadWalletCardSections(
                            cachedData.firstFold?.modules,
                            true
                        )
                    else {
                        //fetch api error case.
                        if (NetWorkManager.isConnected()) {
                            // The language falls back to "en-gb" when the preference is null and
                            // is lowercased, e.g. "EN-GB" becomes "en-gb".
                            val languageOrDefault =
                                preferenceHelper.value.languageOrDefault?.lowercase()
                                    ?: "en-gb"
                            val fallbackData =
                                walletRepository.value.fetchWalletFallbackData(languageOrDefault)
                            // A null fallback response ends in GENERIC_ERROR; a fallback whose
                            // modules are null is still passed on and marks the page Success with
                            // no cards drawn.
                            fallbackData?.let {
                                loadWalletCardSections(
                                    it.firstFold?.modules,
                                    true
                                )
                            } ?: setErrorState(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                Exception("Wallet data unavailable")
                            )
                        } else {
                            setErrorState(
                                ErrorDetails.ErrorType.NO_INTERNET,
                                Exception("No internet connection")
                            )
                        }
                    }
                } else {
                    // In this branch response is non-null, because its modules were non-empty, so
                    // only a fresh, non-empty answer is saved.
                    if (response != null) {
                        walletRepository.value.saveWalletData(response)
                    }
                    loadWalletCardSections(
                        response?.firstFold?.modules,
                        true
                    )
                    if (response != null) {
                        // Unlike the cache paths, this replaces the whole page data, so the
                        // modules carried in state come from this response.
                        _walletPageUiState.value = WalletPageData(
                            WalletPageState.Success,
                            response.firstFold?.modules
                        )
                    }
                }
            } catch (e: DataNotModifiedException) {
                // Caught ahead of the generic Exception handler, so a not-modified answer is
                // served from cache without being reported; here any cached response counts, even
                // one whose modules are null.
                val cachedData = getCachedData()
                if (cachedData != null) {
                    loadWalletCardSections(
                        cachedData.firstFold?.modules,
                        true
                    )
                } else
                    handleWalletHomeDataError(e)

            } catch (e: Exception) {
                // Cached modules, or fallback data when online and the failure is not a network
                // one, are drawn first; handleWalletHomeDataError below still runs in every case,
                // so the page state ends as Error and the error is reported even when cards were
                // drawn.
                val cachedData = getCachedData()
                if (cachedData?.firstFold?.modules != null) {
                    loadWalletCardSections(
                        cachedData.firstFold?.modules, true  //getting cached
                    )
                } else {
                    // A network failure here is an UnknownHostException or a CompositeException
                    // that holds a NetWorkDisconnectedException; for these no fallback fetch is
                    // tried.
                    val isNetworkError =
                        e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException } ||
                                e is UnknownHostException
                    //fetch api error case.
                    if (NetWorkManager.isConnected() && !isNetworkError) {
                        val languageOrDefault =
                            preferenceHelper.value.languageOrDefault?.lowercase()
                                ?: "en-gb"
                        val fallbackData =
                            walletRepository.value.fetchWalletFallbackData(languageOrDefault)
                        fallbackData?.let {
                            loadWalletCardSections(
                                it.firstFold?.modules,
                                true
                            )
                        }
                    }
                }
                handleWalletHomeDataError(e)
            }
        }
    }

    /**
     * Writes back the card passed in, not the one in state, with its dialog flag cleared; any
     * change made to the stored card after the caller read it is lost.
     */
    fun hideErrorDialog(briraZoSummaryCard: WalletSummaryItem) {
        _walletCardsUiState.update { popUpUiState ->
            popUpUiState.copy(
                briraZoSummaryCard = briraZoSummaryCard.copy(shouldShowErrorDialog = null)
            )
        }
    }

    /**
     * Clears the BriraZo card's login type once the screen has routed by it, so the state kept here
     * routes no more when it is collected again or another card changes.
     */
    fun clearBriraZoLoginType() {
        // A null BriraZo card stays null, and a card with no briraZoData keeps null data.
        _walletCardsUiState.update { popUpUiState ->
            popUpUiState.copy(
                briraZoSummaryCard = popUpUiState.briraZoSummaryCard?.let { it.copy(briraZoData = it.briraZoData?.copy(loginType = null)) }
            )
        }
    }

    /**
     * The three preference values are blanked at once on the calling thread, while the
     * repository's stored wallet data is cleared later in a coroutine on the IO dispatcher, so a
     * read made right after may still find it.
     */
    fun clearData() {
        preferenceHelper.value.walletXcsTraceId = ""
        preferenceHelper.value.walletETag = ""
        preferenceHelper.value.walletLastModifiedDate = ""
        viewModelScope.launchSafe(DispatchersProvider.IO) {
            walletRepository.value.clearWalletData()
        }
    }

    /**
     * Setting a value equal to the current one emits nothing to StateFlow collectors, and passing
     * null leaves no dialog state.
     */
    fun onDisplayDialog(dialogViewUiState: DialogViewUiState?) {
        _displayDialogEventFlow.value = dialogViewUiState
    }

    private val _displayDialogEventFlow: MutableStateFlow<DialogViewUiState?> =
        MutableStateFlow(null)
    val displayDialogEventFlow: StateFlow<DialogViewUiState?> = _displayDialogEventFlow

    /**
     * Returns null when nothing is cached or when reading fails; a failure is logged to
     * Crashlytics with the exception text and is not rethrown.
     */
    private fun getCachedData(): WalletResponse? {
        return try {
            if (walletRepository.value.isDataCached())
                walletRepository.value.getCacheData()
            else {
                null
            }
        } catch (e: Exception) {
            CrashlyticsHolder.logException("getting wallet Cached Data : $e")
            return null
        }
    }

    /**
     * A disconnect, an unknown host, or a CompositeException containing a disconnect becomes
     * NO_INTERNET without logging. Every other error is logged, reported to analytics and becomes
     * GENERIC_ERROR.
     */
    private fun handleWalletHomeDataError(e: Throwable) {
        if (e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException } ||
            e is NetWorkDisconnectedException || e is UnknownHostException
        )
            setErrorState(
                ErrorDetails.ErrorType.NO_INTERNET, e
            )
        else {
            Timber.e(e)
            CrashlyticsHolder.logException(e)
            // The HTTP status code is sent only for an HttpException, e.g. "404"; for other errors
            // that argument is null.
            analyticsWrapper.value.trackApiErrors(
                e.message,
                e.message,
                (e as? HttpException)?.code()?.toString(),
                "wallet-main",
                "",
                e.message.toString(),
                "Fetch Wallet Page Details",
                "Wallet",
                "Wallet"
            )
            setErrorState(ErrorDetails.ErrorType.GENERIC_ERROR, e)
        }
    }

    private fun setErrorState(type: ErrorDetails.ErrorType, e: Throwable) {
        // Only the state changes; the modules held in the current page data are kept.
        _walletPageUiState.update { oldState ->
            oldState.copy(
                state = WalletPageState.Error(ErrorDetails(type, e.message))
            )
        }
    }

    /**
     * Marks the page Success before anything else, so a null or empty module list still gives
     * Success and an analytics event with null card info. The loading flag is passed on to force
     * the reward-point fetch and the BriraZo balance refresh.
     */
    private fun loadWalletCardSections(response: List<WalletModule>?, loading: Boolean) {
        _walletPageUiState.update { it.copy(state = WalletPageState.Success) }

        /*
        * Track wallet Card info
        * */
        val userTier =
            when (HomeFragmentV3.homePageBridge?.getBriraZoBalanceLiveData()?.value?.data?.getOrNull(
                0
            )?.accountTier()) {
                AccountTier.FULL -> "FULL"
                AccountTier.LITE -> "LITE"
                else -> "DEFAULT"
            }
        var walletCardInfo: String? = null
        // Each module overwrites walletCardInfo, so only the last module's widget names are
        // tracked, joined with "| ", e.g. "brirazo| rewards".
        response?.forEach { module ->
            walletCardInfo = module.data?.actionWidgetV3?.data?.joinToString("| ") {
                it.heading.widgetName.orEmpty()
            }
        }
        // The "brirazo" name is replaced by the account tier, e.g. "brirazo| rewards" becomes "FULL|
        // rewards".
        analyticsWrapper.value.trackWalletCardView(walletCardInfo?.replace("brirazo", userTier))

        /*
        * Rendering wallet cards
        * */
        response?.forEach { module ->
            when (module.type) {
                "actionWidgetV3" -> {
                    //One call should render only three cards. discard others
                    val rewardsList = module.data?.actionWidgetV3?.data?.filter {
                        it.heading.widgetName == "ACTION_WIDGET_REWARDS" ||
                                it.heading.widgetName == "ACTION_WIDGET_BRIRAZO" ||
                                it.heading.widgetName == "ACTION_WIDGET_VOUCHERS"
                    }
                    // find stops at the first match, so the fallback runs at most once per module
                    // even if the widget list repeats the BriraZo item.
                    rewardsList?.find { item -> item.heading.widgetName == "ACTION_WIDGET_BRIRAZO" }
                        ?.let {
                            // In maintenance mode, or when BriraZo is not linked, the fallback card
                            // is used; tryRun keeps its failures from stopping the other cards.
                            // BriraZo itself is launched once, in the loop below.
                            if (CoreManager.isFlagEnabled("brirazo_maintenance_mode")
                                || !paymentClientManager.isBriraZoLinked()
                            ) {
                                tryRun {
                                    launchBriraZoFallback()
                                }
                            }
                        }
                    if (!rewardsList.isNullOrEmpty()) {
                        rewardsList?.forEach { item ->

                            when (item.heading.widgetName) {
                                "ACTION_WIDGET_BRIRAZO" -> {
                                    // Also for an unlinked account or in maintenance mode: the
                                    // card then offers linking or the maintenance dialog.
                                    launchBriraZo(loading, item)
                                }
                                "ACTION_WIDGET_REWARDS" -> {
                                    // Cancelling the previous observer keeps a single collector
                                    // writing rewardSummaryItem; the empty handler drops any
                                    // uncaught failure of this coroutine.
                                    briraZoAccountJob?.cancel()
                                    val exceptionHandler =
                                        CoroutineExceptionHandler { _, _ ->
                                        }
                                    briraZoAccountJob = viewModelScope.launch(
                                        DispatchersProvider.IO + exceptionHandler
                                    ) {
                                        // The wallet fetches the member tier alone, no goal tracker.
                                        homeRepository.value.observeRewardSummaryItem(false) { item ->
                                            _walletCardsUiState.update { it.copy(rewardSummaryItem = item) }
                                        }
                                    }
                                    // Reward points are fetched when the stored rewards card is
                                    // not SUCCESS or a refresh was asked for; this launch is not
                                    // kept in a Job, so a later render does not cancel it.
                                    if (_walletCardsUiState.value.rewardSummaryItem?.state != State.SUCCESS || loading) {
                                        val rewardPointsExceptionHandler =
                                            CoroutineExceptionHandler { _, _ ->
                                            }
                                        viewModelScope.launch(DispatchersProvider.IO + rewardPointsExceptionHandler) {
                                            setWalletSummaryRewardPoints(item, this@WalletHomeViewModel)
                                        }
                                    }
                                }

                                "ACTION_WIDGET_VOUCHERS" -> {
                                    // Built from the widget data alone, so the vouchers card is
                                    // always SUCCESS and each render replaces it.
                                    val voucherSummaryItem = WalletSummaryItem(
                                        state = State.SUCCESS,
                                        type = WalletSummaryType.VOUCHERS,
                                        imageLogo = R.drawable.wallet_vouchers_logo_white,
                                        containerColor = DesignTokens.sys.colour.inline_voucher,
                                        deepLink = item.heading?.deeplink,
                                        button = item.data,
                                    )
                                    _walletCardsUiState.update { popUpUiState ->
                                        popUpUiState.copy(
                                            voucherSummaryItem = voucherSummaryItem
                                        )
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
     * Public, but in this class it is called from loadWalletCardSections once for each BriraZo
     * widget; all of its work depends on the home page bridge and is tied to briraZoUidJob.
     */
    fun launchBriraZo(loading: Boolean, item: ActionWidgetV3DataItem) {

        // BriraZo data is loaded only when the linking flag or BriraZo Lite is enabled for the
        // user's email.
        if (HomeFragmentV3.homePageBridge?.isBriraZoLinkingFlagEnabled(preferenceHelper.value.personalEmail) == true
            || HomePageViewModel.shouldEnableBriraZoLite(preferenceHelper.value.personalEmail)
        ) {
            //get brirazo data
            var briraZoBalance: List<Balance>? = null
            viewModelScope.launch {
                briraZoBalance = HomeFragmentV3.homePageBridge?.getBriraZoBalanceLiveData()?.value?.data
            }

            //observe big pay uid
            val countriesRepository by inject<CountriesListingRepository>()
            // Cancelling the old job also cancels the child collector started inside it, since
            // both run under the same parent job.
            briraZoUidJob?.cancel()
            briraZoUidJob = viewModelScope.launch {
                launch { collectWalletBriraZo(Ref.ObjectRef(), item) }
                // A uid that a card asked for (getBrirazoToken) starts the BriraZo SDK, whose user
                // status goes into the BriraZo card.
                HomeFragmentV3.homePageBridge?.getBrirazoTokenFlow()?.collectLatest { uid ->
                    val jwtToken = uid.data
                    if (uid.status != Resource.Status.SUCCESS || jwtToken == null) return@collectLatest
                    BrirazoLiteManager.initSdk(
                        getApplication(),
                        preferenceHelper.value.languageOrDefault,
                        CoreManager.isProduction(),
                        region = countriesRepository.getCountryCode3C(getApplication(), preferenceHelper.value.countryCode) ?: "",
                        jwtToken = jwtToken,
                    )
                    BrirazoLiteManager.getUserStatus(
                        SsoManager.userId,
                        WalletHomeStateUpdater(this@WalletHomeViewModel, 0),
                        WalletHomeStateUpdater(this@WalletHomeViewModel, 1),
                    )
                }
            }

            // On a forced refresh, the bridge first gets linkBriraZoCanceled and is then asked for
            // a new balance; without loading, no balance fetch starts here.
            if (loading) {
                HomeFragmentV3.homePageBridge?.linkBriraZoCanceled()
                Timber.d("####Wallet fetchBriraZoBalance is being called")
                HomeFragmentV3.homePageBridge?.fetchBriraZoBalance()
            }
        }
    }

    private fun launchBriraZoFallback() {
        // Run under tryRun from loadWalletCardSections when maintenance mode is on or BriraZo is
        // not linked.
        DispatchAction(this, 4).invoke()
    }

    /**
     * Resolves the injected helper on the first call and returns the same instance after that.
     */
    fun getPreferenceHelper(): IPreferenceHelper {
        return preferenceHelper.value
    }

    val metricsUtils: Lazy<MetricsUtils> = inject()
    /**
     * Starts the timing only while the shared metricsTracked flag is false; trackGAEvent then
     * records the "Wallet" metrics and sets the flag, after which both calls do nothing for every
     * instance.
     */
    fun initializePerformanceMetrics() {
        if(!metricsTracked){
            metricsUtils.value.getStartPerformanceMetrics()
        }
    }
    fun trackGAEvent(){
        if(!metricsTracked) {
            metricsUtils.value.trackPerformanceMetrics("Wallet")
            metricsTracked = true
        }
    }
    /**
     * Drops the modules and any error by starting again from a fresh Loading value; the cache is
     * untouched, so a later fetchWalletData(false) still draws from it.
     */
    fun resetWalletPageViewModel() {
        _walletPageUiState.value = WalletPageData(WalletPageState.Loading)
    }

}
