/*
 * Holds the screen state for the pass feature as LiveData of Resource values, and runs the network
 * calls that fill them on the IO dispatcher. Most request methods follow one pattern: if the
 * device is offline they post a network error and return; otherwise they launch a coroutine that
 * posts loading, then success with the repository result, or error with the exception message. The
 * repositories and helpers are injected lazily through Koin, so each one is created on its first
 * use. The companion helpers receive the view model as an argument so they can write its private
 * LiveData. A purchase builds one order body from SSO tokens, stored preferences, the local
 * account record and device details, then submits it.
 */
package com.lannotix.teltezo.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.genericcountrylisting.CountriesListingRepository
import com.lannotix.sso.account.AccountLocalRepository
import com.lannotix.teltezo.TelteZoHelperClass
import com.lannotix.teltezo.model.ActiveUnlimitedPasses
import com.lannotix.teltezo.model.AssignRedemptionModel
import com.lannotix.teltezo.model.CustomerInfo
import com.lannotix.teltezo.model.MobileDetails
import com.lannotix.teltezo.model.NotifyMeResponse
import com.lannotix.teltezo.model.OmsOrderBody
import com.lannotix.teltezo.model.OmsOrderResponse
import com.lannotix.teltezo.model.OnBoardingData
import com.lannotix.teltezo.model.OnBoardingResponse
import com.lannotix.teltezo.model.OrderInfo
import com.lannotix.teltezo.model.PassAmount
import com.lannotix.teltezo.model.PassPurchase
import com.lannotix.teltezo.model.PassesForUserResponse
import com.lannotix.teltezo.model.RedemptionModel
import com.lannotix.teltezo.model.SSODetails
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.TempAttributes
import com.lannotix.teltezo.model.TokenRequestBody
import com.lannotix.teltezo.model.TelteZoHomeData
import com.lannotix.teltezo.model.UnlimitedUserDataResponse
import com.lannotix.teltezo.model.UserActivePassesWithWidgetResponse
import com.lannotix.teltezo.remote.TelteZoRepository
import io.quateza.kmp.core.DispatchersProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.TimeZone

/**
 * Survives configuration changes as an AndroidViewModel, so posted values stay in the LiveData and
 * a newly attached observer receives the latest one at once.
 */
class TelteZoViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /* region View LiveData */
    private val redeemPassLiveData = MutableLiveData<Resource<RedemptionModel>>()
    /**
     * Fed only by newPromoCodeRequest. Each success carries both the assignment result and the
     * latest code.
     */
    private val assignRedeemPassLiveData = MutableLiveData<Resource<AssignRedemptionModel>>()
    /**
     * Always holds both halves of the home data on success. Its current value also decides whether
     * getPasses fetches again without a refresh.
     */
    @JvmField val userUnlimitedActivePassesAndWidget = MutableLiveData<Resource<TelteZoHomeData>>()
    /**
     * Written only by purchasePlan. A success wraps the order response returned by the repository.
     */
    @JvmField val purchaseLiveData = MutableLiveData<Resource<OmsOrderResponse>>()
    private val notifyMeLiveData = MutableLiveData<Resource<NotifyMeResponse>>()
    /**
     * Has three states: null means not checked yet or reset, true means the user has a
     * subscription, and false means none or a failed check.
     */
    private val userHasUnlimitedPass = MutableLiveData<Boolean>()

    /** [Livedata](superPlusGsheetLiveData) which holds the SuperPlus Gsheet response */
    private val superPlusGsheetLiveData = MutableLiveData<Resource<SuperPlusGsheetResponse>>()

    /** [Livedata](userLiveData) which contains user data */
    @JvmField val userLiveData = MutableLiveData<Resource<UnlimitedUserDataResponse>>()
    /* endregion */

    /* region Repositories and Other Access Fields */
    private val repository: Lazy<TelteZoRepository> = inject()
    /**
     * The language and pass country code read from here are sent with almost every request.
     */
    private val preferenceHelper: Lazy<IPreferenceHelper> = inject()
    private val accountLocalRepository: Lazy<AccountLocalRepository> = inject()
    private val analyticsWrapper: Lazy<AnalyticsWrapper> = inject()
    private val countriesListingRepository: Lazy<CountriesListingRepository> = inject()

    /* endregion */

    /** Current Selected Pass */
    @JvmField val userCurrentSelectedActivePass = MutableLiveData<PassesForUserResponse>()

    /* region SuperPlus Gsheet */
    /**
     * Function to call [SuperPlusGsheetResponse] from network over usual flow
     */
    @Suppress("SuspendFunctionOnCoroutineScope")
    fun getSuperPlusGsheet(context: Context?) {
        // Post the cached response first, then fetch from the network
        superPlusGsheetLiveData.postValue(
            Resource.success(
                TelteZoHelperClass.refineCacheResponse(SuperPlusGsheetResponse(), context)
            )
        )

        // The cached copy posted above reaches observers first. This coroutine later replaces it
        // with the network copy, or leaves it in place if the call fails.
        viewModelScope().launch(DispatchersProvider.IO) {
            superPlusGsheetRequest(context, this@TelteZoViewModel)
        }
    }
    /* endregion */

    /* region Getters and setters */
    /**
     * Method to return [SuperPlusGsheetResponse]
     *
     * @return [superPlusGsheetLiveData]
     */
    fun getSuperPlusGsheetLiveData() = superPlusGsheetLiveData

    /**
     * Method to return [PassesForUserResponse]
     *
     * @return [userCurrentSelectedActivePass]
     */
    fun getUserCurrentSelectedActivePass() = userCurrentSelectedActivePass

    /**
     * Method to return [RedemptionModel] live data.
     *
     * @return [redeemPassLiveData]
     */
    fun getImmutableRedeemPassLiveData(): LiveData<Resource<RedemptionModel>> = redeemPassLiveData

    /**
     * Method to return [AssignRedemptionModel] live data.
     *
     * @return [assignRedeemPassLiveData]
     */
    fun getImmutableAssignRedeemPassLiveData(): LiveData<Resource<AssignRedemptionModel>> =
        assignRedeemPassLiveData

    /**
     * Method to return [NotifyMeResponse] live data
     *
     * @return [notifyMeLiveData]
     */
    fun getImmutableNotifyMeLiveData(): LiveData<Resource<NotifyMeResponse>> = notifyMeLiveData

    /**
     * Method to return [LiveData] of user unlimited active passes.
     * @return [userUnlimitedActivePassesAndWidget]
     */
    fun getUserUnlimitedActivePassesAndWidget(): LiveData<Resource<TelteZoHomeData>> {
        return userUnlimitedActivePassesAndWidget
    }

    /**
     * Every request uses this value as its locale. Kotlin's lowercase() does not depend on the
     * device locale, so "EN" always becomes "en".
     */
    fun getLocaleLowerCase() = getPreferenceHelper().languageOrDefault.lowercase()

    /**
     * Method to return [IPreferenceHelper]
     *
     * @return [IPreferenceHelper]
     */
    fun getPreferenceHelper() = preferenceHelper.value

    /**
     * Method will return [purchaseLiveData]
     * @return [MutableLiveData] of [OmsOrderResponse]
     * */
    fun getPurchaseLiveData() = purchaseLiveData

    /**Boolean defining if user has Unlimited Pass*/
    fun getUserHasUnlimitedPass(): MutableLiveData<Boolean> {
        return userHasUnlimitedPass
    }

    /**
     * Method to return the [userLiveData] of current user.
     * @return [MutableLiveData] of [UnlimitedUserDataResponse].
     * */
    fun getUserLiveData() = userLiveData

    /**
     * Method to check [SsoManager.isLoggedIn], will return user logged in state
     *
     * @return [SsoManager.isLoggedIn]
     */
    fun isLoggedIn() = SsoManager.isLoggedIn()

    /**
     * Method will reset the user subscription boolean
     */
    fun resetSubscription() {
        // This is a direct assignment, not a post, so it must run on the main thread; LiveData
        // rejects setValue from other threads. Null means not checked, which is different from
        // false.
        userHasUnlimitedPass.value = null
        Timber.d("superPlus: userHasUnlimitedPass has been reset")
    }

    /* endregion */

    /* region Network calling methods and request handlers */
    /**
     * Method for calling [TelteZoRepository.getUserData] on [IO dispatcher](Dispatchers.IO)
     */
    @Suppress("SuspendFunctionOnCoroutineScope")
    fun callGetUserData() {
        // Connectivity is checked on the calling thread, before any coroutine starts. When
        // offline, observers get only the network error, never a loading state.
        if (NetWorkManager.isDisconnected()) {
            userLiveData.postValue(Resource.networkError())
            return
        }
        // Both loading and the result are posted from this background thread. LiveData hands them
        // to the main thread, and if both arrive before it runs, observers may see only the last
        // one.
        viewModelScope().launch(DispatchersProvider.IO) {
            userLiveData.postValue(Resource.loading())
            try {
                val data = repository.value.getUserData()
                userLiveData.postValue(Resource.success(data))
            } catch (e: Exception) {
                // An exception without a message still produces an error state, with an empty
                // string as its message.
                userLiveData.postValue(Resource.error(message = e.message ?: ""))
            }
        }
    }

    /**
     * Method to check subscription for the user.
     * */
    fun checkUserSubscription() {
        // Unlike the other requests, this one has no connectivity check and posts no loading
        // state. Observers see only the final true or false.
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                userHasUnlimitedPass.postValue(repository.value.checkUserSubscription())
            } catch (e: Exception) {
                // Any failure, including having no network, is reported as false. Observers cannot
                // tell it apart from a user with no subscription.
                userHasUnlimitedPass.postValue(false)
            }
        }
    }

    /**
     * Passes the code to the country repository together with the application context. The caller
     * gets whatever name, or null, that repository returns.
     */
    suspend fun getCountryName(countryCode: String): String? =
        countriesListingRepository.value.getCountryNameFrom3C(
            getApplicationContext(), countryCode
        )

    /**
     * Method to fetch the latest promo code on [IO dispatcher](Dispatchers.IO)
     *
     * @param offerId Offer Id
     */
    fun getLatestPromoCode(offerId: Int, passPurchaseId: Int) {
        // The offline check uses the same LiveData as the request. A screen watching the redeem
        // state sees the network error there.
        if (NetWorkManager.isDisconnected()) {
            redeemPassLiveData.postValue(Resource.networkError())
            return
        }
        viewModelScope().launch(DispatchersProvider.IO) {
            // The work runs in the companion helper. It posts loading, then the code or an error,
            // to redeemPassLiveData.
            latestPromoCodeRequest(this@TelteZoViewModel, offerId, passPurchaseId)
        }
    }

    /**
     * Method for calling [TelteZoRepository.getActivePassesForUser] or
     * [TelteZoRepository.getOnBoardingDataAndAvailablePassesForCountry] on [IO dispatcher](Dispatchers.IO)
     */
    fun getPasses(shouldRefresh: Boolean) {

        // Goes offline-first: the network error replaces any home data already shown.
        if (NetWorkManager.isDisconnected()) {
            userUnlimitedActivePassesAndWidget.postValue(Resource.networkError())
            return
        }
        // Any state already posted counts as loaded, including an error or a network error.
        // Without shouldRefresh, a later call then fetches nothing. A value posted but not yet
        // delivered still reads as null here.
        if (userUnlimitedActivePassesAndWidget.value == null || shouldRefresh) {
            viewModelScope().launch(DispatchersProvider.IO) {
                userUnlimitedActivePassesAndWidget.postValue(Resource.loading())
                try {
                    val locale = getLocaleLowerCase()
                    var hasUserAccount = false
                    // The account lookup runs only for a logged-in user, and runBlocking waits for
                    // it before the branch below is chosen.
                    if (isLoggedIn()) {
                        runBlocking {
                            hasUserAccount =
                                accountLocalRepository.value.get(SsoManager.getUserId()) != null
                        }
                    }
                    // A logged-in user whose account record is missing locally also takes the
                    // onboarding branch below. They get passes for the country, not their own
                    // passes.
                    if (hasUserAccount) {
                        val passes = repository.value.getActivePassesForUser(
                            locale,
                            getPreferenceHelper().telteZoCountryCode,
                            getPreferenceHelper().countryCode
                        )
                        // Both fields of TelteZoHomeData are always filled. The onboarding
                        // that was not fetched holds the user's passes on sale, where the
                        // onboarding and plan listing read them.
                        userUnlimitedActivePassesAndWidget.postValue(
                            Resource.success(
                                TelteZoHomeData(
                                    onBoardingResponse = OnBoardingResponse(OnBoardingData(passes = passes.purchaseablePasses)),
                                    userActivePassWithWidget = passes
                                )
                            )
                        )
                    } else {
                        // When the flag is on, the request gets beta = true. When it is off, beta
                        // is null, never false.
                        val params = CoreManager.isFlagEnabled(
                            "enable_superplus_passes_smoke_test"
                        )
                        // This branch sends only the pass country code. The branch above sends
                        // both the pass country code and the general country code.
                        val onBoardingData =
                            repository.value.getOnBoardingDataAndAvailablePassesForCountry(
                                locale = locale,
                                countryCode = getPreferenceHelper().telteZoCountryCode,
                                beta = if (params) true else null
                            )
                        // The widget half is an empty response, so observers never get a null in
                        // it.
                        userUnlimitedActivePassesAndWidget.postValue(
                            Resource.success(
                                TelteZoHomeData(
                                    onBoardingResponse = onBoardingData,
                                    userActivePassWithWidget = UserActivePassesWithWidgetResponse()
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                    // The failure is posted first and then tracked in analytics. Offline calls
                    // return earlier and are never tracked.
                    userUnlimitedActivePassesAndWidget.postValue(
                        Resource.error(message = e.message ?: "")
                    )
                    // Runs only for exceptions raised inside the try, such as a failed repository
                    // call.
                    analyticsWrapper.value.trackSuperPlusPassesFailure()
                }
            }
        }
    }

    /**
     * Method to request a new promo code on [IO dispatcher](Dispatchers.IO).
     */
    fun requestNewPromoCode(offerId: Int, purchaseId: Int) {
        // The offline error goes to the assign LiveData, the same one the request itself uses.
        if (NetWorkManager.isDisconnected()) {
            assignRedeemPassLiveData.postValue(Resource.networkError())
            return
        }

        viewModelScope().launch(DispatchersProvider.IO) {
            // Named arguments keep the two Int ids from being swapped, because the helper takes
            // offerId before purchaseId.
            newPromoCodeRequest(
                viewModel = this@TelteZoViewModel,
                offerId = offerId,
                purchaseId = purchaseId
            )
        }
    }

    /**
     * Method for calling [TelteZoRepository.notifyMeNonLoggedInUser] on [IO dispatcher](Dispatchers.IO).
     *
     * @param email User's email address.
     */
    fun notifyByEmail(email: String) {
        if (NetWorkManager.isDisconnected()) {
            notifyMeLiveData.postValue(Resource.networkError())
            return
        }

        viewModelScope().launch(DispatchersProvider.IO) {
            notifyMeLiveData.postValue(Resource.loading())
            try {
                // The client credentials go into the request body. A null id or secret is sent as
                // an empty string rather than failing the request.
                val clientDetails = ConstantHolder.getClientDetailsForUnlimitedPass()

                // Prepare the request body with the consumer key and app package ID.
                val body = TokenRequestBody(
                    clientId = clientDetails.clientId ?: "",
                    clientSecret = clientDetails.clientSecret ?: ""
                )

                // Sends the email, the body and the locale. The response is posted as it comes
                // back.
                val response = repository.value.notifyMeNonLoggedInUser(
                    requestBody = body,
                    locale = getLocaleLowerCase(),
                    email = email
                )
                notifyMeLiveData.postValue(Resource.success(response))
            } catch (e: Exception) {
                notifyMeLiveData.postValue(Resource.error(message = e.message ?: ""))
            }
        }
    }

    /**
     * Method for calling [TelteZoRepository.notifyMeNonLoggedInUser] on [IO dispatcher](Dispatchers.IO).
     *
     * */
    fun notifyMe() {
        // Uses the email saved in preferences, so the offline check and the LiveData updates are
        // the same as in notifyByEmail.
        notifyByEmail(getPreferenceHelper().personalEmail)
    }

    /**
     * The passes argument may be null. The order is still built and sent, with placeholder values
     * in place of the pass fields.
     */
    fun purchasePlan(passes: ActiveUnlimitedPasses?) {
        if (NetWorkManager.isDisconnected()) {
            purchaseLiveData.postValue(Resource.networkError())
            return
        }
        viewModelScope().launch(DispatchersProvider.IO) {
            purchaseLiveData.postValue(Resource.loading())

            try {
                // Building the body sits inside the try, so a failure to get tokens or the account
                // record ends as an error state, not a crash.
                val request = generateOmsRequest(passes)
                val response = repository.value.omsOrder(request)
                purchaseLiveData.postValue(Resource.success(response))
            } catch (e: Exception) {
                purchaseLiveData.postValue(Resource.error(message = e.message ?: ""))
            }
        }
    }

    /**
     * Reads from SSO, preferences, the local account and the device at call time. Nothing here is
     * cached between purchases.
     */
    private suspend fun generateOmsRequest(passes: ActiveUnlimitedPasses?): OmsOrderBody {
        // Kotlin's toString on a nullable value gives the text "null". A null pass or id sends
        // passId "null" here and price "null" on the next line. A pass with id 7 and priceCents
        // 1299 sends "7" and "1299".
        val passId = passes?.id.toString()
        val price = passes?.priceCents.toString()
        val passName = passes?.name ?: ""
        val title = passes?.passType?.name ?: ""
        val priceCurrency = passes?.priceCurrency ?: ""

        // Call suspend functions within the coroutine context
        val userId = SsoManager.getUserId()
        // These three suspend calls run in sequence. Each one must finish before the preference
        // values are read.
        val accessToken = SsoManager.suspendGetAccessToken()
        val refreshToken = SsoManager.suspendGetRefreshToken()
        val siViewData = SsoManager.suspendGetApiKey()

        with(getPreferenceHelper()) {
            val paxType = userPaxType
            val ssoStatus = userSsoStatus
            val gaClientId = userGAClientId
            val points = userBigPoints
            val language = language.orEmpty()
            val firstName = userFirstName
            val lastName = userLastName
            val loyaltyId = userLoyalty.orEmpty()

            // Looks up the same user id already held in userId. If no record exists, every
            // customer field below falls back to an empty string.
            val userInfo = accountLocalRepository.value.get(SsoManager.getUserId())
            val city = userInfo?.info?.city ?: ""
            val country = userInfo?.info?.country ?: ""
            val gender = userInfo?.info?.gender ?: ""
            val username = userInfo?.info?.username ?: ""
            val nationality = userInfo?.info?.nationality ?: ""
            val mobilePhone = userInfo?.info?.mobilePhone ?: ""
            // A nullable Boolean turned to text, so true sends "true" and a missing value sends
            // "null". notificationPreference below follows the same rule.
            val phoneNumberVerified = userInfo?.info?.phoneNumberVerified.toString()
            val clientId = userInfo?.info?.clientId ?: ""
            val state = userInfo?.info?.state ?: ""
            val userTitle = userInfo?.info?.title ?: ""
            val dialingCode = userInfo?.info?.dialingCode ?: ""
            val navitaireCustomerNumber = userInfo?.info?.navitaireCustomerNumber ?: ""
            val notificationPreference = userInfo?.info?.notificationPreference.toString()
            val cultureCode = userInfo?.info?.cultureCode ?: ""
            val ipAddress = userInfo?.info?.ipAddress ?: ""

            // Uses the device's current default zone id, so the order reflects where the device is
            // when the purchase is made.
            val timeZoneId = TimeZone.getDefault().id
            val brand = Build.BRAND
            val model = Build.MODEL
            val androidVersion = Build.VERSION.SDK_INT.toString()

            // environment is "production" only when SERVER_TYPE is 2; any other value sends
            // "staging". The stored loyalty id goes only into SSODetails.loyaltyId.
            return with(OmsOrderBody) {
                // OmsOrderBody is used as the receiver, so build resolves on its companion. The
                // promo code, reassignment id and email template are always sent empty.
                build(
                    passPurchase = PassPurchase(
                        locale = language,
                        passId = passId
                    ),
                    amount = PassAmount(
                        value = price,
                        currency = priceCurrency,
                        bigPoints = points
                    ),
                    promoCode = "",
                    customerInfo = CustomerInfo(
                        city = city,
                        state = state,
                        country = country,
                        gender = gender,
                        title = userTitle,
                        username = username,
                        nationality = nationality,
                        userId = userId,
                        paxType = paxType,
                        ssoStatus = ssoStatus,
                        mobilePhone = mobilePhone,
                        dialingCode = dialingCode,
                        navitaireCustomerNumber = navitaireCustomerNumber,
                        phoneNumberVerified = phoneNumberVerified,
                        notificationPreference = notificationPreference,
                        userCulture = cultureCode,
                        gaClientId = gaClientId,
                        customerIp = ipAddress
                    ),
                    ssoDetails = SSODetails(
                        clientId = clientId,
                        accessToken = accessToken,
                        refreshToken = refreshToken,
                        origin = "https://mobile.travelapp.example",
                        apiKey = siViewData,
                        firstName = firstName,
                        lastName = lastName,
                        loyaltyId = loyaltyId
                    ),
                    mobileDetails = MobileDetails(
                        deviceBrand = brand,
                        deviceModel = model,
                        platform = "Mobile",
                        osVersion = androidVersion,
                        os = "android"
                    ),
                    orderInfo = OrderInfo(
                        passName = passName,
                        passType = title,
                        offerWithCodeReassignmentId = "",
                        passEmailTemplate = "",
                        timeZone = timeZoneId
                    ),
                    tempAttributes = TempAttributes(
                        lob = "subscription",
                        env = if (CoreManager.SERVER_TYPE == 2)
                            "production" else "staging"
                    )
                )
            }
        }
    }
    /* endregion */

    companion object {
        /**
         * Fetches the SuperPlus sheet for the user's language and pass country. The answer, with
         * the default labels filled in, replaces the cached one; a failure leaves the cached one.
         */
        private suspend fun superPlusGsheetRequest(context: Context?, viewModel: TelteZoViewModel) {
            // Sends the same locale and pass country code that the other requests use. No loading
            // state is posted, so the cached copy stays visible while this runs.
            try {
                val response = viewModel.repository.value.fetchSuperPlusGsheet(
                    viewModel.getLocaleLowerCase(), viewModel.getPreferenceHelper().telteZoCountryCode
                )
                // A null response is replaced by an empty sheet before refining. Observers get the
                // default labels instead of nothing.
                viewModel.superPlusGsheetLiveData.postValue(
                    Resource.success(TelteZoHelperClass.refineCacheResponse(response ?: SuperPlusGsheetResponse(), context))
                )
            } catch (e: Exception) {
                // The failure is only logged. The cached value posted before the request stays in
                // the LiveData.
                Timber.e(e)
            }
        }

        /** Posts the pass's latest promo code to the redeem LiveData. */
        private suspend fun latestPromoCodeRequest(viewModel: TelteZoViewModel, offerId: Int, passPurchaseId: Int) {
            // Runs only after the caller's offline check has passed.
            viewModel.redeemPassLiveData.postValue(Resource.loading())
            try {
                val promoCode = viewModel.repository.value.getLatestAssignedRedemption(
                    viewModel.getLocaleLowerCase(), offerId, passPurchaseId, viewModel.getPreferenceHelper().telteZoCountryCode
                )
                // The code from the repository is wrapped as it comes back; this step does not
                // check it.
                viewModel.redeemPassLiveData.postValue(Resource.success(RedemptionModel(promoCode)))
            } catch (e: Exception) {
                viewModel.redeemPassLiveData.postValue(Resource.error(message = e.message ?: ""))
            }
        }

        /**
         * Assigns a new promo code of the offer to the user's pass, then posts the assignment with
         * the pass's latest code to the assign LiveData.
         */
        private suspend fun newPromoCodeRequest(viewModel: TelteZoViewModel, offerId: Int, purchaseId: Int) {
            // Loading is posted once, before both calls. Observers see a single loading state for
            // the pair.
            viewModel.assignRedeemPassLiveData.postValue(Resource.loading())
            try {
                val locale = viewModel.getLocaleLowerCase()
                val countryCode = viewModel.getPreferenceHelper().telteZoCountryCode
                // The assignment must finish first, so the lookup on the next line returns the
                // code just assigned rather than an older one.
                val user = viewModel.repository.value.assignPromoCodeToUser(locale, offerId, purchaseId, countryCode)
                // Uses the same locale and country as the assignment, read once above. Both calls
                // therefore target the same pass context.
                val promoCode = viewModel.repository.value.getLatestAssignedRedemption(locale, offerId, purchaseId, countryCode)
                viewModel.assignRedeemPassLiveData.postValue(Resource.success(AssignRedemptionModel(user, promoCode)))
            } catch (e: Exception) {
                // If either call fails, the result is one error, and the assignment result is not
                // posted even when the assignment itself succeeded.
                viewModel.assignRedeemPassLiveData.postValue(Resource.error(message = e.message ?: ""))
            }
        }
    }
}
