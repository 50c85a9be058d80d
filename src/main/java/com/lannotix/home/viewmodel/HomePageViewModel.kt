package com.lannotix.home.viewmodel

import android.os.CountDownTimer
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.updateData
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.home.ScrollPosition
import com.lannotix.homepage.model.AdsWidget
import com.lannotix.homepage.model.CountrySelectionListItem
import com.lannotix.homepage.model.Data
import com.lannotix.homepage.model.HomePageResponse
import com.lannotix.homepage.model.Module
import com.lannotix.homepage.repository.HomeRepository
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.postbooking.myorders.model.OrdersData
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.remote.session.SessionRepository
import com.lannotix.sso.userInfo.model.UserInfoResponse
import com.lannotix.sso.userInfo.model.toUserInfoResponse
import com.lannotix.teltezo.remote.TelteZoRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.quateza.kmp.core.awaitOrNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import java.text.NumberFormat
import java.util.Locale
import timber.log.Timber

/**
 * The view model of the views home page (HomeFragmentV2). It runs the one countdown that the
 * home widgets share: each widget with a timer hands its remaining time to setupTimer, and the
 * widgets that show a timer observe timerLiveData to redraw their countdown.
 */
class HomePageViewModel : ViewModel(), KoinComponent {

    private val _timerLiveData = MutableLiveData<Long>()

    /** The remaining milliseconds of the running countdown, each second, then 0 when it ends. */
    val timerLiveData: LiveData<Long>
        get() = _timerLiveData

    private var timer: CountDownTimer? = null

    /** The saved layout-manager states of the home lists, by key; they outlive the fragment's view. */
    val previousScrollStateMap = HashMap<String, Parcelable?>()

    /** The scroll offsets of the home widgets' own lists, by widget id and position. */
    val previousScrollStateWidgets = HashMap<String, ScrollPosition>()

    /** The measured card heights of the widgets, and which of them have had their height set. */
    val widgetHeightMap = HashMap<String, Int>()
    val widgetHeightFlag = HashMap<String, Boolean>()

    /** The tab of the filter tabs to open again when the list is rebuilt; -1 once it is used. */
    var previousOpenedTab = -1

    /** The first fully shown item of the horizontal product tiles. */
    private var horizontalTilesScrollPosition = 0

    val metrics: MetricsUtils by inject()

    val preferenceHelper: IPreferenceHelper by lazy(IPreferenceHelperInjector(this, null, null))

    internal val homeRepository: HomeRepository by inject()

    val sessionRepository: SessionRepository by inject()

    private val telteZoRepository: TelteZoRepository by lazy(TelteZoRepositoryInjector(this, null, null))

    /** The status of the home page fetch: loading, the page, or the error of the last fetch. */
    val homePageResponseStatus = MutableLiveData<Resource<HomePageResponse>>()

    /** The last page that was handled; a failed fetch shows it again. */
    var currentData: HomePageResponse? = null

    /** The modules of the last page, in the order the list shows them. */
    val moduleLiveData = MutableLiveData<List<Module>>()

    /** The home list: the status of the page with its module list as data, which the fragment draws. */
    val mediatorLiveData = MediatorLiveData<Resource<Any>>()

    /** The language of the app in lower case, as the content API takes it. */
    val localeLowerCase: String
        get() = preferenceHelper.languageOrDefault.lowercase()

    /** The market of the user; a country code that is not set reads as "MY". */
    val geoId: String
        get() = preferenceHelper.countryCode.takeIf { it.isSet() } ?: "MY"

    private var heroBanner: Module? = null

    /** The action widget module that the expanded toolbar shows now, or null before the first one. */
    val heroBannerData: Module?
        get() = heroBanner

    fun setHeroBannerData(data: Module?) {
        heroBanner = data
    }

    /** The last state of the home page ads, which the ad rows read when they are built. */
    val adLoadedLiveData = MutableLiveData<AdsWidget>()

    fun updateAdStatus(adsWidget: AdsWidget) {
        adLoadedLiveData.postValue(adsWidget)
    }

    fun setPreviousScrollPositionHorizontalTiles(position: Int) {
        horizontalTilesScrollPosition = position
    }

    /** The user's stored BIG points, grouped in the device's locale (12345 shows as "12,345" in English). */
    fun getBigPoints(): String =
        NumberFormat.getInstance(Locale.getDefault()).format(preferenceHelper.userBigPoints)

    fun isLoggedIn(): Boolean = SsoManager.isLoggedIn()

    fun isMobileNumberVerified(): Boolean = preferenceHelper.isUserPhoneNumberVerified

    /** True once a page has been handled, so a recreated view does not redo the first-load work. */
    fun hasData(): Boolean = currentData != null

    /** Keeps the page as the current data and gives it as a success. */
    fun handleResponse(response: HomePageResponse): Resource<HomePageResponse> {
        currentData = response
        moduleLiveData.postValue(response.firstFold?.modules.orEmpty())
        return Resource.success(response)
    }

    /** Logs the failure and gives the last status as an error with the failure's message. */
    fun handleFetchError(exception: Throwable): Resource<HomePageResponse> {
        CrashlyticsHolder.logException(exception)
        return homePageResponseStatus.value.toError(message = exception.message ?: "ERROR")
    }

    /**
     * The stored LOB search history as a map; an unset history, or one that reads as null, gives
     * an empty map.
     */
    @Suppress("UNCHECKED_CAST")
    fun prepareLobsSearchHistory(): Map<String, Any> {
        val lobSearchHistory = preferenceHelper.LOBSearchHistory
        return if (lobSearchHistory.isSet()) {
            Moshi.Builder().build().adapter<Map<*, *>?>(
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            ).fromJson(lobSearchHistory) as Map<String, Any>? ?: HashMap()
        } else {
            HashMap()
        }
    }

    /** With both unlimited-deals flags on, a signed-in user's subscription is checked; failures are only logged. */
    fun checkSuperPlusSubscription() {
        if (CoreManager.isFlagEnabled("android_enable_unlimited_deals")
            && CoreManager.isFlagEnabled("android_enable_superplus_homepage_api_call")
        ) {
            viewModelScope.launch(DispatchersProvider.IO) {
                try {
                    if (SsoManager.isLoggedIn()) {
                        telteZoRepository.checkUserSubscription()
                    }
                } catch (throwable: Throwable) {
                    Timber.e(throwable, "Something Went Wrong getting unlimited subscription passes")
                }
            }
        }
    }

    fun isGoogleNativeAdsEnabled(): Boolean = GoogleNativeAdsEnabledCheck()()

    /** Starts the countdown from [timeLeft] milliseconds; a countdown already running is replaced. */
    fun setupTimer(timeLeft: Long) {
        timer?.cancel()
        timer = object : CountDownTimer(timeLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                _timerLiveData.value = millisUntilFinished
            }

            override fun onFinish() {
                _timerLiveData.value = 0L
            }
        }.start()
    }

    private val ssoClientManager: SsoClientManager by inject()

    /** Whether the signed-in user must verify the phone first; null when SSO could not tell. */
    val checkVerificationRequiredLiveData = MutableLiveData<Boolean?>()

    /** Asks SSO whether the signed-in user must verify the phone, and keeps the answer (no answer: not required). */
    fun checkIfVerificationRequired() {
        if (SsoManager.isLoggedIn().not()) return
        viewModelScope.launch {
            val verificationRequired = ssoClientManager.checkIfVerificationRequired(null).awaitOrNull()
            preferenceHelper.isPhoneVerificationRequired = verificationRequired ?: false
            checkVerificationRequiredLiveData.postValue(verificationRequired)
        }
    }

    /** Reads the signed-in user's phone-verified flag from SSO into the preferences; a failed read keeps the stored one. */
    fun fetchMobileVerifiedFlag() {
        viewModelScope.launch {
            ssoClientManager.fetchUser().awaitOrNull()?.let {
                preferenceHelper.isUserPhoneNumberVerified = it.phoneNumberVerified ?: false
                // A profile with neither name set must be completed first (the home page's rule).
                val userInfo = it.toUserInfoResponse()
                if (!userInfo.firstName.isSet() && !userInfo.lastName.isSet()) {
                    personalInfoLiveData.postValue(userInfo)
                }
            }
        }
    }

    /** The signed-in user's profile when it lacks both names, which the home page asks to complete. */
    val personalInfoLiveData = MutableLiveData<UserInfoResponse?>()

    /** The last result of the upcoming orders. */
    var ordersData: OrdersData? = null

    /** The orders' view model whose MMB actions the upcoming order cards run; unset, their actions are not run. */
    var ordersViewModel: OrdersViewModel? = null

    init {
        // Each page status is shown with the page's modules as its data.
        mediatorLiveData.addSource(homePageResponseStatus) {
            mediatorLiveData.value = it.updateData(buildModuleList(ordersData?.orders))
        }
    }

    /** The modules of the last page, the upcoming trips module carrying [ordersData] as its cards. */
    fun buildModuleList(ordersData: List<OrderCardData>?): List<Module> =
        currentData?.firstFold?.modules.orEmpty().map { module ->
            if (module.type == "upcomingTrips") {
                module.copy(data = (module.data ?: Data()).copy(upcomingOrderV2Data = ordersData))
            } else {
                module
            }
        }

    /** The lines of business with the countries each serves, from the remote config list "country_lob_list". */
    val countryLobMutableLiveData = MutableLiveData<List<CountrySelectionListItem>>()

    fun fetchCountryLobList() {
        val adapter = Moshi.Builder().build().adapter<List<CountrySelectionListItem>>(
            Types.newParameterizedType(List::class.java, CountrySelectionListItem::class.java)
        )
        countryLobMutableLiveData.postValue(adapter.fromJson(CoreManager.getJsonArray("country_lob_list").toString()).orEmpty())
    }

    /** Forgets the page, its modules and orders, so the next fetch shows loading and the new page. */
    fun resetHomePageViewModel() {
        currentData = null
        ordersData = null
        moduleLiveData.value = emptyList()
    }

    override fun onCleared() {
        timer?.cancel()
    }

    companion object {
        /**
         * The pocket (wallet) shows for a user with a stored wallet id, or for every user while
         * the new-user flag is on: the rule of the account menu's pocket entries.
         */
        fun pocketEnabled(): Boolean =
            KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).walletId.isSet() ||
                CoreManager.isFlagEnabled("is_pocket_enabled_for_new_users")

        /**
         * The radio shows with its flag on and the user's country, or "ALL", in the radio country
         * list: the rule of the chat's listen tile.
         */
        fun radioEnabled(): Boolean {
            val radioCountryList = CoreManager.getJsonArray("airasia_radio_enable_country_list").asList<String>() ?: listOf()
            return CoreManager.isFlagEnabled("android_aa_radio_enable") &&
                (radioCountryList.contains(KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).countryCode) ||
                    radioCountryList.contains("ALL"))
        }
    }
}
