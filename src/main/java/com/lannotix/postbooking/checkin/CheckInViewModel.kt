/*
 * Drives the check-in screens of the post-booking flow. It validates a booking by PNR and last
 * name, asks a repository for check-in, pay-now or add-ons web deep links, loads flight status for
 * the signed-in user's active orders, and reads or changes auto check-in and customer360 offers.
 * Most entry points launch a coroutine on the IO dispatcher and report through one of several
 * LiveData holders as LOADING, SUCCESS or ERROR resources, so screens observe results rather than
 * receive return values. The check-in and auto check-in requests first fetch a JWT, rebuilt from
 * SSR data, and store it in preferences before the actual request. goToPayNow reads the last
 * validation result, so it depends on an earlier fetchCheckInBookingValidation having delivered
 * one.
 */
package com.lannotix.postbooking.checkin

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.serialization.SerializedNameStrategy
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.avalon.models.Station
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.isValidEmail
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2
import com.lannotix.postbooking.checkin.model.AutoCheckinData
import com.lannotix.postbooking.checkin.model.CheckFacesAttempts
import com.lannotix.postbooking.checkin.model.CheckInFlightStatus
import com.lannotix.postbooking.checkin.model.CheckInFlightStatusDataError
import com.lannotix.postbooking.checkin.model.CheckInFlightStatusResult
import com.lannotix.postbooking.checkin.model.CheckInPWADeepLinkParamModel
import com.lannotix.postbooking.checkin.model.CheckInPWADeepLinkRequestModelv2
import com.lannotix.postbooking.checkin.model.CheckInPWAParamsRequest
import com.lannotix.postbooking.checkin.model.CheckInPWARequest
import com.lannotix.postbooking.checkin.model.CheckInStatus
import com.lannotix.postbooking.checkin.model.CheckinBookingData
import com.lannotix.postbooking.checkin.model.CheckinBookingDataError
import com.lannotix.postbooking.checkin.model.CheckinBookingDataResult
import com.lannotix.postbooking.checkin.model.ContactDetails
import com.lannotix.postbooking.checkin.model.Customer360ApiResult
import com.lannotix.postbooking.checkin.model.Customer360Data
import com.lannotix.postbooking.checkin.model.Customer360TokenRequest
import com.lannotix.postbooking.checkin.model.CustomerDetails
import com.lannotix.postbooking.checkin.model.LaunchPWAWebFragment
import com.lannotix.postbooking.checkin.model.PaymentDeeplinkRequest
import com.lannotix.postbooking.checkin.model.SSODetails
import com.lannotix.postbooking.util.PostBookingHelper
import com.lannotix.postbooking.checkin.model.SsrData
import com.lannotix.postbooking.mmb.data.PostBookingSSOParams
import com.lannotix.postbooking.mmb.flights.model.AddOnsPageDeepLinkRequest
import com.lannotix.postbooking.mmb.flights.model.JourneyDetails
import com.lannotix.postbooking.mmb.flights.repository.AddOnPageDeepLinkRepository
import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.postbooking.myorders.getOrdersFlowFor
import com.lannotix.postbooking.myorders.model.OrderType
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.awaitOrNull
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * Dependencies come lazily through Koin's inject, so each one is resolved on first use and not at
 * construction. Resource strings are read through getApplicationContext().
 */
class CheckInViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * Check-in deep link state. LOADING from goToCheckInPWAV2 carries "forAutoCheckin" or
     * "normalcheckin" as its message. SUCCESS carries a CheckInStatus with the web fragment to
     * launch and the tag "launch_PWA_web_fragment". ERROR may carry a state whose errorCode is
     * MPDPL002, MPDPL003 or MPDPL004.
     */
    private val _checkInLiveData = MutableLiveData<Resource<CheckInStatus>>()

    /**
     * Hands out the same mutable instance rather than a read-only view, so callers can also post
     * to it.
     */
    val checkInLiveData: MutableLiveData<Resource<CheckInStatus>>
        get() = _checkInLiveData

    /**
     * Booking validation result. SUCCESS is posted even when the wrapped CheckinBookingDataResult
     * holds an errorMsg and errorCode, so observers must check those fields. ERROR comes from an
     * exception escaping the coroutine, or from buildAddOnsPageDeepLinkRequest finding no journey.
     */
    private val _checkInValidationData = MutableLiveData<Resource<CheckinBookingDataResult>>()

    val checkInValidationData: MutableLiveData<Resource<CheckinBookingDataResult>>
        get() = _checkInValidationData

    /**
     * Shared by fetchAutoCheckinStatus and setAutoCheckinStatus. Both post LOADING and then
     * SUCCESS or ERROR here, so the value is the outcome of whichever call posted last.
     */
    private val _setAutoCheckinData = MutableLiveData<Resource<AutoCheckinData>>()

    val setAutoCheckinData: MutableLiveData<Resource<AutoCheckinData>>
        get() = _setAutoCheckinData

    /**
     * Customer360 offers for one journey, filled by get360TokenAndData. It posts LOADING with an
     * empty message, then SUCCESS with the offer list, or ERROR with the API or exception message.
     */
    private val _customer360Data = MutableLiveData<Resource<List<Customer360Data>>>()

    val customer360Data
        get() = _customer360Data

    /**
     * Reports validation, JWT and deep link failures together with the exception's message.
     */
    val analyticsWrapper: AnalyticsWrapper by inject()
    /**
     * The JvmName gives the delegated getter a JVM name apart from the public
     * getCheckInRepository() function, which would otherwise share its name. Every other use in
     * the class goes through that function.
     */
    @get:JvmName("checkInRepositoryDelegate") private val checkInRepository: CheckInRepository by inject()
    /**
     * Resolves the add-ons deep link for getAddOnsPageDeepLinkURL.
     */
    internal val aadOnPageDeepLinkRepository: AddOnPageDeepLinkRepository by inject()
    /**
     * Uses the same JvmName arrangement, paired with getPreferenceHelper(). It holds the user's
     * currency, language and profile fields, and the stored JWT and customer360 tokens.
     */
    @get:JvmName("preferenceHelperDelegate") private val preferenceHelper: IPreferenceHelper by inject()

    /**
     * Used by getStationName to look up a station by its code.
     */
    private val avalonClientManager: AvalonClientManager by inject()

    /**
     * Public flight status list for active orders, exposed by
     * getActiveFlightsDataFromFlightStatus. It takes NETWORK_NOT_CONNECTED and ERROR values
     * directly. SUCCESS values are forwarded from flightStatusSource by the init block.
     */
    private val _activeFlightsDataFromFlightStatus = MediatorLiveData<Resource<List<CheckInFlightStatus>>>()
    /**
     * Receives each growing snapshot of flight statuses. As a MediatorLiveData source, its latest
     * value reaches the public holder only while that holder has an active observer.
     */
    internal val flightStatusSource = MediatorLiveData<Resource<List<CheckInFlightStatus>>>()

    /**
     * Starts and records the check-in performance metrics, gated by the shared metricsLoadedTime
     * flag.
     */
    private val metricsUtils: MetricsUtils by inject()


    /**
     * Fetch active flight orders
     */
    fun fetchFlightBookings(ordersViewModel: OrdersViewModel, isRefresh: Boolean = false) {
        // Asks the orders view model to load ACTIVE orders. The results stay in that view model
        // and are not posted to any holder here.
        ordersViewModel.fetchOrders(OrderType.ACTIVE, isRefresh)
    }

    /**
     * Loads the active flight orders and their flight status for a logged in user
     */
    fun initOrdersForFlightsData(ordersViewModel: OrdersViewModel, context: Context) {
        // Nothing is posted for a signed-out user, so the flight status holder keeps whatever
        // value it held before.
        if (SsoManager.isLoggedIn()) {
            Timber.d("User is logged in")
            // When offline, this posts NETWORK_NOT_CONNECTED with the no-internet text and starts
            // no coroutine.
            if (!NetWorkManager.isDisconnected()) {
                // Catches failures of the orders flow itself. A failing flight status call is
                // handled inside fetchFlightStatus and still reaches the callback below.
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    Timber.e(throwable)
                    val message = getApplicationContext().getString(R.string.something_went_wrong)
                    _activeFlightsDataFromFlightStatus.postValue(Resource(Resource.Status.ERROR, null, message))
                }
                viewModelScope.launchSafe(DispatchersProvider.IO + exceptionHandler) {
                    // Each emission of the orders flow starts a fresh list, so statuses from an
                    // earlier emission are not carried over.
                    getActiveOrdersFlow(context, ordersViewModel).collect { orders ->
                        val flightStatusList = mutableListOf<CheckInFlightStatus>()
                        // Orders whose segment is not JourneySegments are skipped. For each
                        // remaining order a separate coroutine is launched, so statuses arrive in
                        // completion order rather than in order list order.
                        orders.data?.orders.orEmpty().forEach { order ->
                            val bookingData = order.flight?.segment as? com.lannotix.postbooking.mmb.data.flightota.JourneySegments ?: return@forEach
                            // Looks up the status with the booking's record locator and the stored
                            // personal email. An absent value is sent as an empty string; the
                            // order is not skipped.
                            fetchFlightStatus(
                                bookingData.recordLocator.orEmpty(),
                                getPreferenceHelper().personalEmail.orEmpty()
                            ) { result ->
                                synchronized(flightStatusList) {
                                    // Callbacks run in parallel on IO threads, hence the lock
                                    // around the shared list. A result without data adds nothing
                                    // but still posts the current list. Example: with two orders
                                    // whose calls both succeed, two SUCCESS values are posted, the
                                    // first with one status and the second with two.
                                    result.data?.let { flightStatusList.add(it) }
                                    // toList() posts a copy, so later additions do not change a
                                    // value already handed to observers.
                                    flightStatusSource.postValue(
                                        Resource(Resource.Status.SUCCESS, flightStatusList.toList())
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                val message = getApplicationContext().getString(R.string.postbooking_toast_dialog_no_internet)
                _activeFlightsDataFromFlightStatus.postValue(
                    Resource(
                        Resource.Status.NETWORK_NOT_CONNECTED,
                        null,
                        message
                    )
                )
            }
        }
    }

    /**
     * Returns the ACTIVE orders flow from the orders view model through the getOrdersFlowFor
     * extension.
     */
    internal suspend fun getActiveOrdersFlow(context: Context, ordersViewModel: OrdersViewModel) =
        ordersViewModel.getOrdersFlowFor(OrderType.ACTIVE, context)

    /**
     * Fetch flight status in the background and hand the result to [callback]
     */
    fun fetchFlightStatus(pnr: String, email: String, callback: (CheckInFlightStatusResult) -> Unit) {
        // Any exception from getFlightStatus becomes a result that holds only the generic error
        // message. This includes an exception from its JWT fetch, which runs before that method's
        // try block.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            callback.invoke(
                CheckInFlightStatusResult(
                    errorMsg = getApplicationContext().getString(R.string.something_went_wrong)
                )
            )
        }
        // The callback is invoked on the IO dispatcher, not on the main thread, so callers must
        // post LiveData values rather than set them.
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            callback.invoke(getFlightStatus(pnr, email))
        }
    }


    /**
     * Fetches and stores the check-in JWT, then the flight status for a PNR and email. A parsed
     * response returns early with the data, the raw JSON and no error. On a CheckInException, the
     * error body is parsed and the check-in bridge supplies the message for the error code. Other
     * exceptions are tracked and get the generic message. The error code becomes an Int when it is
     * numeric: "10012" gives 10012, while "MPVAL001" gives null.
     */
    suspend fun getFlightStatus(pnr: String, email: String): CheckInFlightStatusResult {
        // This call sits outside the try below, so an exception from it leaves the method for the
        // caller to handle. A false result only changes the error message, and only after a failed
        // request.
        val checkinJwtstatus = fetchEncryptedJWTCheckInTokenData(SecretsHolder.jwtTokenKey, SecretsHolder.checkInJwtSource)
        var checkInFlightStatus: CheckInFlightStatus? = null
        var errorMessage: String? = null
        var statusCode: String? = null

        try {
            try {
                val response = getCheckInRepository().getFlightStatusData(pnr, email)
                // The body is read once into a JSONObject, which is both parsed into the model and
                // returned as raw JSON.
                val responseJson = JSONObject(response.string())
                try {
                    // A JsonSyntaxException is ignored here, so the method still returns the raw
                    // JSON, with null data and no error message.
                    checkInFlightStatus = gson.fromJson(
                        responseJson.toString(),
                        CheckInFlightStatus::class.java
                    )
                } catch (e: JsonSyntaxException) {
                }
                // Because this returns early, a failed JWT fetch does not affect a successful
                // status response.
                return CheckInFlightStatusResult(data = checkInFlightStatus, jsonObj = responseJson)
            } catch (e: Exception) {
                checkInFlightStatus = null
                when (e) {
                    is CheckInException -> {
                        // The backend code is kept as a string and is turned into an Int only in
                        // the final result.
                        statusCode = e.errorCode

                        // The error body is parsed as the error model and cast to the status type.
                        // Malformed JSON gives null data.
                        checkInFlightStatus = try {
                            gson.fromJson(
                                e.responseJson,
                                CheckInFlightStatusDataError::class.java
                            ) as CheckInFlightStatus?
                        } catch (e: JsonSyntaxException) {
                            null
                        }

                        // The bridge is a static member of CheckInFragmentV2. If the bridge is
                        // null, or it returns null for the code, the generic text is used.
                        val checkInBridge = CheckInFragmentV2.checkInBridge
                        errorMessage = checkInBridge?.getBookingValidationErrorMsg(getApplicationContext(), e.errorCode)
                            ?: getApplicationContext().getString(R.string.something_went_wrong)
                    }

                    else -> {
                        analyticsWrapper.trackCheckinBookingValidationFailure(e.message)
                        errorMessage = getApplicationContext().getString(R.string.something_went_wrong)
                    }
                }
            }
            // Reached only after a failed request. A false JWT result overrides the error message
            // with the connection error, while the parsed data and status code are kept.
            if (!checkinJwtstatus) {
                errorMessage = getApplicationContext().getString(R.string.error_connection_default)
            }
        } catch (e: Exception) {
            // Catches exceptions thrown while a failed request is being handled, and reports them
            // as a connection error.
            analyticsWrapper.trackFetchJwtTokenCheckinFailure(e.message)
            Timber.e(e, "Something Went Wrong getting JWT token")
            errorMessage = getApplicationContext().getString(R.string.error_connection_default)
        }

        // errorMsg falls back to the generic text whenever errorMessage is not set.
        return CheckInFlightStatusResult(
            data = checkInFlightStatus,
            errorMsg = if (errorMessage.isSet()) errorMessage else getApplicationContext().getString(R.string.something_went_wrong),
            errorCode = statusCode?.toIntOrNull()
        )
    }

    /**
     * Returns the mediator itself, so observing it is what turns on forwarding from
     * flightStatusSource.
     */
    fun getActiveFlightsDataFromFlightStatus(): MediatorLiveData<Resource<List<CheckInFlightStatus>>> {
        return _activeFlightsDataFromFlightStatus
    }

    /**
     * Starts the metrics only while the process-wide flag is false. After trackMemoryEvent has run
     * once in any instance, this does nothing.
     */
    fun initializePerformanceMetrics() {
        if (!metricsLoadedTime) {
            metricsUtils.getStartPerformanceMetrics()
        }
    }

    /**
     * Records the "checkin" metrics once and sets the shared flag. While the flag stays true,
     * later calls from this or any other CheckInViewModel do nothing.
     */
    fun trackMemoryEvent() {
        if (!metricsLoadedTime) {
            metricsUtils.trackPerformanceMetrics("checkin")
            metricsLoadedTime = true
        }
    }


    /**
     * Refreshes the auto check-in JWT and then sends the new setting. The value passed as the user
     * id is the SSO access token. The empty handler drops exceptions thrown outside the private
     * overload's own try, such as one from getting the access token, so no ERROR is posted for
     * them.
     */
    fun setAutoCheckinStatus(isAutoCheckin: Boolean) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            val userId = SsoManager.suspendGetAccessToken()
            // The token fetch's Boolean outcome is discarded, so the setting is sent even when no
            // token was found.
            getAutoCheckinToken()
            setAutoCheckinStatus(userId, isAutoCheckin)
        }

    }

    /**
     * Call CheckIn get validation API with pnr and last name.
     */
    fun fetchCheckInBookingValidation(pnr: String, lastName: String?, isCheckInConfirmation: Boolean) {
        _checkInValidationData.toLoading()
        // getCheckInValidation catches its own request and token failures and returns them inside
        // the result. This handler covers anything else that escapes.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            val message = getApplicationContext().getString(R.string.something_went_wrong)
            _checkInValidationData.postValue(
                Resource(Resource.Status.ERROR, null, message, null, null))
        }
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            val checkInBookingDataResult = getCheckInValidation(
                pnr,
                lastName,
                isCheckInConfirmation
            )
            // Posted as SUCCESS even when the result holds an error message and code, such as
            // MPVAL001 when every flight has flown.
            _checkInValidationData.postValue(
                Resource(Resource.Status.SUCCESS, checkInBookingDataResult, null, null, null))
        }
    }

    /**
     * openCheckInPWADeepLinkURL
     *
     * Builds the check in deeplink request with the user's SSO tokens and opens it.
     */
    suspend fun openCheckInPWADeepLinkURL(
        pnr: String?,
        lastname: String?,
        bookingData: JSONObject?,
        isCheckInConfirmation: Boolean,
        selectedJourneyIndex: Int,
        shouldEnrollFaces: Boolean,
        enrolFacesForPax: CheckFacesAttempts?,
        emailOfActor: String?,
        withPassportScanner: Boolean,
        storeToLocalStorage: String
    ) {
        // Collects the culture code, currency and SSO tokens into the parameter model. Unlike
        // goToCheckInPWAV2, this posts no LOADING state and runs inside the caller's coroutine.
        val cultureCode = getCultureCodeForPWA()
        val currency = getPreferenceHelper().userCurrency

        val params = CheckInPWADeepLinkParamModel(
            SsoManager.suspendGetAccessToken(),
            SsoManager.suspendGetRefreshToken(),
            SsoManager.getUserId(),
            selectedJourneyIndex,
            shouldEnrollFaces,
            enrolFacesForPax,
            emailOfActor,
            withPassportScanner,
            storeToLocalStorage
        )
        val deepLinkRequestModel = CheckInPWADeepLinkRequestModelv2(
            cultureCode = cultureCode,
            currency = currency,
            pnr = pnr.orEmpty(),
            lastname = lastname.orEmpty(),
            bookingdata = bookingData,
            params = params
        )

        // The outcome and any failure appear on the check-in holder; nothing is returned.
        checkInPWADeepLinkURL(
            deepLinkRequestModel,
            isCheckInConfirmation
        )
    }

    /**
     * Fetch jwt token using checkInRepository -> api.
     */
    private suspend fun fetchEncryptedJWTCheckInTokenData(tokenKey: String?, propId: String?): Boolean {
        // Requests the encrypted token data with the key, then picks the SSR source matching
        // propId. Only the check-in and auto check-in sources are recognised; any other propId
        // leaves the token empty and returns false. A found token is written to that source's
        // preference field, and true is returned. If no token is found, false is returned and
        // preferences are left unchanged. Repository or decoding exceptions propagate to the
        // caller.
        val path = getCheckInRepository().fetchEncryptedJWTCheckInToken(tokenKey.toString())
        var checkInjwtToken = ""
        when (propId) {
            SecretsHolder.checkInJwtSource -> {
                checkInjwtToken = getBearerTokenFromSsr(path.ssrData, SecretsHolder.checkInJwtSource) ?: ""
            }

            SecretsHolder.autoCheckInJwtSource -> {
                checkInjwtToken = getBearerTokenFromSsr(path.ssrData, SecretsHolder.autoCheckInJwtSource) ?: ""
            }
        }
        if (checkInjwtToken.isNotEmpty()) {
            if (propId == SecretsHolder.checkInJwtSource) {
                getPreferenceHelper().checkInJwtToken = checkInjwtToken
            } else if (propId == SecretsHolder.autoCheckInJwtSource) {
                getPreferenceHelper().autoCheckInJwtToken = checkInjwtToken
            }
            return true
        }

        return false
    }

    /**
     * Faces are enabled in two cases. Either the remote flag is on and the user's country code is
     * in the configured list, or the list contains "ALL" and Google Play services report SUCCESS.
     * Example: flag off, list ["ALL"] and Play services present gives true. Flag on, list ["ALL"],
     * country not listed and no Play services gives false. A missing list becomes empty, which
     * makes the result false.
     */
    fun facesEnabled(context: Context): Boolean {
        val enableForMobile = CoreManager.isFlagEnabled("android_new_faces_flow_enable_v2")
        val checkINBoardRollFacesCountryList = CoreManager.getJsonArray("faces_enable_country_list").asList<String>() ?: ArrayList()
        val userBase = getPreferenceHelper().countryCode
        val isGoogleApiPresent = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        return (enableForMobile && checkINBoardRollFacesCountryList.contains(userBase)) ||
                (checkINBoardRollFacesCountryList.contains("ALL") && isGoogleApiPresent)
    }

    fun goToCheckInPWAV2(
        pnr: String,
        lastName: String,
        isCheckInConfirmation: Boolean = false,
        selectedJourneyIndex: Int = 0,
        isFromFaces: Boolean = false,
        enrolFacesForPax: CheckFacesAttempts? = null,
        emailOfActor: String? = null,
        isOverrideDestination: Boolean = false,
        forAutoCheckin: Boolean = false,
        autoCheckinEnabled: Boolean = false,
        autoCheckinEnabledOn: String = ""
    ) {
        // The LOADING message tells observers whether this run is for auto check-in. The
        // repository call happens later, on IO.
        val status = if (forAutoCheckin) "forAutoCheckin" else "normalcheckin"
        _checkInLiveData.postValue(
            Resource(Resource.Status.LOADING, null, status)
        )

        // The request is built inside the coroutine because the SSO tokens come from suspend
        // calls. isPassportScanner takes its value from isOverrideDestination.
        viewModelScope.launch(DispatchersProvider.IO) {
            checkInPWADeepLinkURL(
                CheckInPWADeepLinkRequestModelv2(
                    cultureCode = getCultureCodeForPWA(),
                    currency = getPreferenceHelper().userCurrency,
                    pnr = pnr,
                    lastname = lastName,
                    params = CheckInPWADeepLinkParamModel(
                        SsoManager.suspendGetAccessToken(),
                        SsoManager.suspendGetRefreshToken(),
                        SsoManager.getUserId(),
                        selectedJourneyIndex,
                        isFromFaces,
                        enrolFacesForPax,
                        emailOfActor,
                        autoCheckinEnabled,
                        autoCheckinEnabledOn
                    ),
                    isFaces = isFromFaces,
                    isPassportScanner = isOverrideDestination,
                ),
                isCheckInConfirmation
            )
        }
    }

    /**
     * Used to to retrieve add-ons page deeplink
     */
    fun getAddOnsPageDeepLinkURL(
        data: CheckinBookingData,
        lastName: String,
        action: String,
        callback: (String) -> Unit
    ) {
        // The callback receives an empty string on any failure, including a missing journey in
        // buildAddOnsPageDeepLinkRequest. It also receives an empty string when the response or
        // its url is null.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            callback.invoke("")
        }
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            val request = buildAddOnsPageDeepLinkRequest(
                data,
                action
            )
            // The repository gets a header built for "type_flight" in the user's language, paired
            // with the request body. The callback runs on the IO dispatcher.
            callback.invoke(
                aadOnPageDeepLinkRepository.getAddonsPageDeepLink(
                    Pair(PostBookingHelper.getDeepLinkHeader("type_flight", getPreferenceHelper().languageOrDefault), request)
                )?.url ?: ""
            )
        }
    }

    fun postCustomer360Accept(
        recommendationRef: String,
        callback: (String?) -> Unit
    ) {
        // The coroutine hands recommendationRef back unchanged, on the IO dispatcher. The
        // handler's empty string is used only if that callback throws.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            callback.invoke("")
        }
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            callback.invoke(recommendationRef)
        }
    }

    fun get360TokenAndData(data: CheckinBookingData?, firstName: String, lastName: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        // Picks the first journey whose check-in is not closed, otherwise the first journey.
        // Example: journeys [closed, open] give the second, and [closed, closed] give the first.
        // With no journeys, or null data, ERROR is posted and no request is made.
        val targetJourney =
            data?.journeys?.firstOrNull { it.journeyCheckinStatus?.isCheckInClosed() != true }
                ?: data?.journeys?.firstOrNull()
        if (targetJourney == null) {
            val message = getApplicationContext().getString(R.string.something_went_wrong)
            _customer360Data.toError(message = message)
            return
        }
        val pnr = data?.pnr
        val departureStation = targetJourney?.departureAirportCode
        val arrivalStation = targetJourney?.arrivalAirportCode
        // LOADING is posted only once a journey has been found, so the early error is never
        // followed by a loading state.
        _customer360Data.postValue(Resource(Resource.Status.LOADING, null, ""))

        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            try {
                // The service's token (the interceptor's bearer for customer360 calls), then the offers of the journey.
                getPreferenceHelper().customer360Token = getCheckInRepository().getCustomer360TokenAPI(Customer360TokenRequest()).token.orEmpty()
                // Success posts the offer list and an API error posts its message; the other
                // resource fields are null in both cases. An absent pnr or station code is sent as
                // an empty string.
                when (val result = getCheckInRepository().getCustomer360Recommendation(pnr.orEmpty(), departureStation.orEmpty(), arrivalStation.orEmpty(), firstName, lastName)) {
                    is Customer360ApiResult.Success -> _customer360Data.postValue(Resource(Resource.Status.SUCCESS, result.data, null, null, null))
                    is Customer360ApiResult.Error -> _customer360Data.postValue(Resource(Resource.Status.ERROR, null, result.message, null, null))
                }

            } catch (e: Exception) {
                // A thrown exception, including one from the token call, posts ERROR with the
                // exception's own message, which may be null.
                Timber.e(e)
                _customer360Data.postValue(
                    Resource(Resource.Status.ERROR, null, e.message, null, null))
            }
        }

    }

    fun getCheckInRepository(): CheckInRepository {
        return checkInRepository
    }

    fun getPreferenceHelper(): IPreferenceHelper {
        return preferenceHelper
    }

    /**
    * Call CheckIn get validation API with pnr and last name.
    */
    @Throws(Exception::class)
    suspend fun getCheckInValidation(
        pnr: String,
        lastName: String?,
        isCheckInConfirmation: Boolean
    ): CheckinBookingDataResult {
        // Returns request failures inside the result rather than throwing them. On success it
        // returns the booking data and raw JSON; on failure it returns data, possibly null, with
        // an error message and code. The checks run in the order flown, cancelled, fraud, so a
        // booking that is fully flown and also flagged as fraud gets MPVAL001. A CheckInException
        // keeps its code, takes its message from the check-in bridge and takes booking data from
        // the error body. Other exceptions get the generic message and a null code.
        var bookingData: CheckinBookingData? = null
        var errorMessage: String? = null
        var errorCode: String? = null
        try {

            // fetch and store check in JWT
            val checkinJwtstatus =
                fetchEncryptedJWTCheckInTokenData(
                    SecretsHolder.jwtTokenKey,
                    SecretsHolder.checkInJwtSource
                )

            try {

                // confirmation check on PWA stays off
                val isCheckinConfirmationCheckOnPWA = false

                // The confirmation flag is sent as the string "false", together with the SSO
                // access token.
                val jsonBody = getCheckInRepository().getCheckInValidation(
                    pnr,
                    lastName,
                    isCheckinConfirmationCheckOnPWA.toString(),
                    SsoManager.suspendGetAccessToken()
                )
                val bookingDataByPnr = JSONObject(jsonBody.string())
                try {
                    bookingData =
                        gson.fromJson(
                            bookingDataByPnr.toString(),
                            CheckinBookingData::class.java
                        )
                } catch (e: JsonSyntaxException) {
                    // When the body does not fit the booking model, the raw JSON goes straight to
                    // the web check-in deep link, whose outcome appears on the check-in holder.
                    // The result then carries the JSON with null data.
                    openCheckInPWADeepLinkURL(
                        pnr = pnr,
                        lastname = lastName ?: "",
                        bookingData = bookingDataByPnr,
                        isCheckInConfirmation = isCheckInConfirmation,
                        selectedJourneyIndex = 0,
                        shouldEnrollFaces = false,
                        enrolFacesForPax = null,
                        emailOfActor = null,
                        withPassportScanner = false,
                        storeToLocalStorage = ""
                    )

                    return CheckinBookingDataResult(data = null, jsonObj = bookingDataByPnr)
                }
                if (bookingData?.hasAllJourneyFlightFlown() == true) {
                    // The PNR is upper-cased with Locale.ROOT so the text does not depend on the
                    // device locale; for example, "abc123" is shown as "ABC123".
                    errorMessage = getApplicationContext().getString(R.string.core_check_in_error_msg_all_flights_departed, pnr.uppercase(Locale.ROOT))
                    errorCode = "MPVAL001"
                } else if (bookingData?.hasAllJourneyCanceled() == true) {
                    errorMessage = getApplicationContext().getString(R.string.core_check_in_error_msg_all_flights_cancelled)
                    errorCode = "MPVAL002"
                } else if (bookingData?.isFraud == true) {
                    errorMessage = getApplicationContext().getString(R.string.postbooking_landing_page_dialog_error_message_checkin_customer_support)
                    errorCode = "MPVAL003"
                }else {
                    // Reached by a booking that is not all flown, not all cancelled and not
                    // flagged as fraud. A null bookingData also returns here.
                    return CheckinBookingDataResult(data = bookingData, jsonObj = bookingDataByPnr)
                }
            } catch (e: Exception) {
                when (e) {
                    is CheckInException -> {
                        errorCode = e.errorCode

                        val errorResponseData = try {
                            gson.fromJson(
                                e.responseJson,
                                CheckinBookingDataError::class.java
                            )
                        } catch (e: JsonSyntaxException) {
                            null
                        }
                        // The error body may still carry booking data, which is returned alongside
                        // the error.
                        bookingData = errorResponseData?.bookingDataByPnr

                        val checkInBridge = CheckInFragmentV2.checkInBridge
                        errorMessage = checkInBridge?.getBookingValidationErrorMsg(getApplicationContext(), e.errorCode)
                            ?: getApplicationContext().getString(R.string.something_went_wrong)
                    }

                    else -> {
                        analyticsWrapper.trackCheckinBookingValidationFailure(e.message)
                        errorMessage = getApplicationContext().getString(R.string.something_went_wrong)
                        errorCode = null
                    }
                }
            }
            // A false JWT result overrides only the message. A fully flown booking keeps errorCode
            // MPVAL001 but shows the connection error text. Successful and unparseable responses
            // have already returned, so they are not affected.
            if (!checkinJwtstatus) {
                errorMessage = getApplicationContext().getString(R.string.error_connection_default)
            }
        } catch (e: Exception) {
            // Here the JWT fetch is inside the try, so its exceptions end up as a connection error
            // message.
            analyticsWrapper.trackFetchJwtTokenCheckinFailure(e.message)
            Timber.e(e, "Something Went Wrong getting JWT token")
            errorMessage = getApplicationContext().getString(R.string.error_connection_default)
        }

        return CheckinBookingDataResult(
            data = bookingData,
            errorMsg = if (errorMessage.isSet()) errorMessage else getApplicationContext().getString(R.string.something_went_wrong),
            errorCode = errorCode
        )
    }

    /**
     * Fetch Auto Check In status using getAutoCheckinStatus api
     */
    fun fetchAutoCheckinStatus() {
        // Runs in the same order as setAutoCheckinStatus: JWT refresh, then the status call, with
        // the access token used as the user id. The empty handler drops exceptions raised outside
        // the status call's own try.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            val accessToken = SsoManager.suspendGetAccessToken()
            getAutoCheckinToken()
            getAutoCheckinStatus(accessToken)
        }
    }

    /**
     * Set Auto Check In status using setAutoCheckinData api to enabled as "true" and disable as "false"
     */
    private suspend fun setAutoCheckinStatus(userId: String?, enable: Boolean) {
        // Posts LOADING, then SUCCESS with the response and an empty message, to the holder it
        // shares with getAutoCheckinStatus.
        try {
            _setAutoCheckinData.postValue(
                Resource(
                    Resource.Status.LOADING
                )
            )
            val autoCheckinData = getCheckInRepository().setAutoCheckinData(
                userId,
                enable
            )

            // A null response or an exception posts ERROR.
            autoCheckinData?.let { autoCheckinResponse ->
                _setAutoCheckinData.postValue(
                    Resource(
                        Resource.Status.SUCCESS,
                        autoCheckinResponse,
                        ""
                    )
                )
            } ?: run {
                val message = getApplicationContext().getString(R.string.something_went_wrong)
                _setAutoCheckinData.postValue(
                    Resource(
                        Resource.Status.ERROR,
                        null,
                        message
                    )
                )
            }

        } catch (e: Exception) {
            Timber.e(e, "setAutoCheckinStatus Went Wrong in setAutoCheckinStatus $e")
            val message = getApplicationContext().getString(R.string.something_went_wrong)
            _setAutoCheckinData.postValue(Resource(Resource.Status.ERROR, null, message))
        }

    }

    /**
     * Fetch Check In status using getAutoCheckinStatus api
     */
    suspend fun getAutoCheckinStatus(userId: String?) {
        // Follows the same flow as the private setter, for the read request, and posts to the same
        // holder. A concurrent set and fetch therefore overwrite each other's states.
        try {

            _setAutoCheckinData.postValue(
                Resource(
                    Resource.Status.LOADING
                )
            )

            val autoCheckinData = getCheckInRepository().getAutoCheckinStatus(
                userId
            )

            autoCheckinData?.let { checkInData ->
                _setAutoCheckinData.postValue(
                    Resource(
                        Resource.Status.SUCCESS,
                        checkInData,
                        ""
                    )
                )
            } ?: run {
                val message = getApplicationContext().getString(R.string.something_went_wrong)
                _setAutoCheckinData.postValue(
                    Resource(
                        Resource.Status.ERROR,
                        null,
                        message
                    )
                )
            }

        } catch (e: Exception) {
            Timber.e(e, "getAutoCheckinStatus Something Went Wrong getting JWT token 2")
            val message = getApplicationContext().getString(R.string.something_went_wrong)
            _setAutoCheckinData.postValue(Resource(Resource.Status.ERROR, null, message))
        }
    }

    /**
     * Fetch jwt token auto using checkInRepository -> api.
     */
    suspend fun getAutoCheckinToken() {
        // The Boolean from the fetch is discarded and exceptions are only logged, so callers go on
        // to the auto check-in request even without a fresh token.
        try {
            fetchEncryptedJWTCheckInTokenData(
                SecretsHolder.jwtTokenKey,
                SecretsHolder.autoCheckInJwtSource
            )
        } catch (e: Exception) {
            Timber.e(e, "getAutoCheckinToken:  Went Wrong getting JWT")
        }
    }

    /**
     * Creates the check in deep link and launches the PWA web fragment with it.
     */
    private suspend fun checkInPWADeepLinkURL(
        deepLinkRequestModel: CheckInPWADeepLinkRequestModelv2,
        isCheckInConfirmation: Boolean
    ) {
        // Copies the request model into the repository's request. The faces country is added only
        // when it is present.
        val deepLinkRequest = CheckInPWARequest()
        deepLinkRequest.cultureCode = deepLinkRequestModel.cultureCode
        deepLinkRequest.currency = deepLinkRequestModel.currency
        deepLinkRequest.pnr = deepLinkRequestModel.pnr
        deepLinkRequest.lastname = deepLinkRequestModel.lastname
        deepLinkRequest.bookingdata = deepLinkRequestModel.bookingdata
        deepLinkRequestModel.facesCountry?.let {
            deepLinkRequest.countryCode = it
        }

        val parameterData = CheckInPWAParamsRequest()

        // SSO fields, enrolment options and auto check-in settings are copied only when both
        // userId and refreshToken are non-empty. Otherwise the params carry just the faces and
        // passport flags set below.
        deepLinkRequestModel.params?.let {
            if (!it.userId.isNullOrEmpty() && !it.refreshToken.isNullOrEmpty()) {
                parameterData.refreshToken = it.refreshToken
                parameterData.userId = it.userId
                with(CheckInFragmentV2) {
                    parameterData.mobileDetails = checkInBridge?.mobileDetails
                }
                // Absent values take defaults: journey index 0, enrolment false and auto check-in
                // false.
                parameterData.selectedJourneyIndex = it.selectedJourneyIndex ?: 0
                parameterData.hasInitiatedEnrolment = it.hasInitiatedEnrolment ?: false
                it.enrolFaces?.let { enrolFaces ->
                    parameterData.enrolFaces = enrolFaces
                }
                // An actor email is sent only when isValidEmail accepts it. Otherwise the field
                // keeps whatever the new request object holds.
                if (it.emailOfActor?.isValidEmail() == true) {
                    parameterData.emailOfActor = it.emailOfActor
                }
                parameterData.autoCheckinEnabled = it.autoCheckinEnabled ?: false
                parameterData.autoCheckinEnabledOn = it.autoCheckinEnabledOn
            }
        }

        // Set outside the SSO check, so these flags are sent even when the SSO fields are not.
        parameterData.checkinWithFaces = deepLinkRequestModel.isFaces
        parameterData.passportScanner = deepLinkRequestModel.isPassportScanner
        deepLinkRequest.params = parameterData

        try {
            //call check in deeplink for get url and checkin status
            val urlData = getCheckInRepository().getCheckInPWADeepLinkURL(deepLinkRequest, isCheckInConfirmation)

            urlData.let {
                // A set url other than the marker is launched. The success state stores the
                // request model alongside the fragment to launch.
                if (it.url.isSet() && it.url != "load_normal_checkin") {

                    Timber.d("showCheckInPWA Inside deepLinkAPIDidFinished -> url : $it")

                    _checkInLiveData.toSuccess(CheckInStatus(
                        launchPWAWebFragment = LaunchPWAWebFragment(it.url, false, false, true, false, isCheckInConfirmation),
                        checkInPWADeepLinkRequestModel = deepLinkRequestModel),
                        "launch_PWA_web_fragment"
                    )
                } else {
                    // This marker is never opened as a page. It restarts the
                    // flow with just the pnr and last name, so confirmation, faces and auto
                    // check-in options fall back to their defaults. It returns without posting an
                    // error, and the new call posts LOADING again.
                    when (it.url) {
                        "load_normal_checkin" -> {
                            goToCheckInPWAV2(
                                pnr = deepLinkRequestModel.pnr,
                                lastName = deepLinkRequestModel.lastname
                            )
                            return
                        }
                    }
                    // The error state reuses the holder's current data, or a new status holding
                    // the request model. The code is MPDPL004 for a confirmation flow and MPDPL003
                    // otherwise.
                    var deepLinkFailedState =
                        _checkInLiveData.value?.data ?: CheckInStatus(checkInPWADeepLinkRequestModel = deepLinkRequestModel)
                    deepLinkFailedState =
                        deepLinkFailedState.copy(errorCode = if (isCheckInConfirmation) "MPDPL004" else "MPDPL003")

                    val message = if (isCheckInConfirmation) {
                        getApplicationContext().getString(R.string.postbooking_landing_page_dialog_error_message_checkin_confirmation_deeplink)
                    } else {
                        getApplicationContext().getString(R.string.postbooking_landing_page_dialog_error_message_checkin_deeplink)
                    }

                    _checkInLiveData.toError(state = deepLinkFailedState, message = message)
                }
            }
        } catch (e: Exception) {
            // Exception paths post ERROR without passing a state, so no MPDPL code is attached. A
            // CheckInException is tracked as "<code> -> <message>", and the check-in bridge turns
            // its code into a message.
            when (e) {
                is CheckInException -> {

                    analyticsWrapper.trackFetchCheckinPWADeeplinkFailure(e.errorCode + " -> " +e.message)

                    val checkInBridge = CheckInFragmentV2.checkInBridge
                    val errorMessage = checkInBridge?.getBookingValidationErrorMsg(getApplicationContext(), e.errorCode)
                        ?: getApplicationContext().getString(R.string.something_went_wrong)

                    _checkInLiveData.toError(message = errorMessage)
                }

                else -> {

                    val message = getApplicationContext().getString(R.string.something_went_wrong)
                    _checkInLiveData.toError(message = message)
                }
            }

        }
    }

    internal suspend fun buildAddOnsPageDeepLinkRequest(
        bookingData: CheckinBookingData,
        action: String?
    ): AddOnsPageDeepLinkRequest {
        // Uses the same journey choice as get360TokenAndData: the first journey whose check-in is
        // not closed, otherwise the first journey.
        val targetJourney =
            bookingData.journeys?.firstOrNull { it.journeyCheckinStatus?.isCheckInClosed() != true }
                ?: bookingData.journeys?.firstOrNull()

        // Besides throwing, this posts ERROR to the validation holder, so a failed add-ons lookup
        // is also seen by validation observers.
        if (targetJourney == null) {
            val message = getApplicationContext().getString(R.string.something_went_wrong)
            _checkInValidationData.toError(message = message)
            throw IllegalStateException("Target journey should not be null!")
        }

        // Sends panel type "All", the culture code with hyphens turned into slashes, and SSO
        // tokens fetched while the request is built.
        return AddOnsPageDeepLinkRequest(
            depart = targetJourney.departureAirportCode,
            lastname = bookingData.pnr,
            culture_code = getCultureCodeForPWA(),
            currency = getPreferenceHelper().userCurrency,
            paneltype = "All",
            journeypassengerlist = bookingData.journeys?.map {
                // Adds one entry per journey, each selecting every passenger by index. Three
                // passengers give ["0","1","2"], and a null passenger list gives ["0"].
                JourneyDetails(
                    journeytype = it.type,
                    selectedpassengers = List(bookingData.passengers?.size ?: 1) { it2 -> it2.toString() }
                )
            },
            sso = PostBookingSSOParams(
                accessToken = SsoManager.suspendGetAccessToken(),
                refreshToken = SsoManager.suspendGetRefreshToken(),
                userId = SsoManager.getUserId()
            )
        )
    }

    fun goToPayNow() {
        // Needs a validation result that has already been delivered to the holder. Without one,
        // the else branch posts ERROR with MPDPL002 and makes no request.
        val currentState = _checkInValidationData.value?.data

        if (currentState != null) {
            // Any exception during the request posts the pay-now error message without a state.
            val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                val message = getApplicationContext().getString((R.string.postbooking_error_pay_now_deeplink))
                _checkInLiveData.toError(message = message)
            }

            _checkInLiveData.toLoading()

            viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
                val sso = SsoManager.getUserId()
                // The request combines the validated booking's pnr, currency code and token with
                // SSO tokens and profile fields from preferences. Gender 0 is sent as "male" and
                // any other value as "female".
                val paymentDeeplinkResponse = getCheckInRepository().getPayNowDeepLinkUrl(
                    PaymentDeeplinkRequest(
                        recordLocator = currentState.data?.pnr,
                        locale = getCultureCodeForPWA(),
                        ssoDetails = SSODetails(
                            userId = sso,
                            accessToken = SsoManager.suspendGetAccessToken(),
                            refreshToken = SsoManager.suspendGetRefreshToken(),
                        ),
                        baseCurrency = currentState.data?.currencyCode,
                        transactionCurrency = getPreferenceHelper().userCurrency,
                        callbackToken = currentState.data?.token,
                        customerDetails = CustomerDetails(
                            firstName = getPreferenceHelper().userFirstName,
                            lastName = getPreferenceHelper().userLastName,
                            gender = if (getPreferenceHelper().userGender == 0) "male" else "female",
                            nationality = getPreferenceHelper().userNationality,
                            paxType = getPreferenceHelper().userPaxType,
                            loyaltyId = getPreferenceHelper().userLoyalty,
                            userId = sso,
                            username = SsoManager.suspendGetUserEmail()
                        ),
                        contactDetails = ContactDetails(
                            mobilePhone = getPreferenceHelper().mobileNumber,
                            phoneNumberVerified = getPreferenceHelper().isUserPhoneNumberVerified,
                            dialingCode = getPreferenceHelper().dialingCode
                        )
                    )
                )

                // A set url launches the payment web fragment. Otherwise ERROR with MPDPL002 is
                // posted.
                if (paymentDeeplinkResponse.url.isSet()) {
                    Timber.d("getPayNowDeepLinkUrl completed, url= $paymentDeeplinkResponse")

                    _checkInLiveData.toSuccess(CheckInStatus(
                        launchPWAWebFragment = LaunchPWAWebFragment(
                            paymentDeeplinkResponse.url,
                            false,
                            true,
                            false,
                            false,
                            false
                        )
                    ), "launch_PWA_web_fragment")
                } else {
                    // The state copies the check-in holder's current data with the code set. When
                    // that holder has no data yet, the state is null and only the message is sent.
                    val state = _checkInLiveData.value?.data?.copy(
                        errorCode = "MPDPL002"
                    )
                    val message = getApplicationContext().getString((R.string.postbooking_error_pay_now_deeplink))

                    _checkInLiveData.toError(
                        state = state,
                        message = message
                    )
                }
            }
        } else {
            // Posts the same error as an empty url, reached when no validation result exists.
            val state = _checkInLiveData.value?.data?.copy(
                errorCode = "MPDPL002"
            )

            val message = getApplicationContext().getString((R.string.postbooking_error_pay_now_deeplink))
            _checkInLiveData.toError(
                state = state,
                message = message
            )
        }

    }

    /**
     * Looks up the station in the lower-cased app language. It returns null when the task yields
     * no station or the station has no name.
     */
    suspend fun getStationName(stationCode: String): String? {
        val cultureCode = getPreferenceHelper().languageOrDefault.lowercase()
        val data: AvalonClientManager = this.avalonClientManager
        val response: Task<Station?> = data.getStation(stationCode, cultureCode)
        return (response.awaitOrNull())?.name
    }

    /**
     * Replaces every hyphen in the language tag with a slash; for example, "en-GB" becomes
     * "en/GB".
     */
    fun getCultureCodeForPWA(): String {
        return getPreferenceHelper().languageOrDefault.replace("-", "/")
    }

    /**
     * This and the three recent-search helpers below pass straight through to the repository.
     */
    fun getRecentNameSearched(pnr: String): String? {
        return getCheckInRepository().getRecentNameSearched(pnr)
    }

    fun updateRecentBookingSearched(pnr: String, name: String) {
        getCheckInRepository().updateRecentBookingSearched(pnr, name)
    }

    fun getRecentPnrSearchedList(): List<String> {
        return getCheckInRepository().getRecentPnrSearchedList()
    }

    fun getRecentNameSearchedList(): List<String> {
        return getCheckInRepository().getRecentNameSearchedList()
    }
    /**
     * One Gson per view model, using SerializedNameStrategy naming. It parses the validation,
     * flight status and error bodies.
     */
    private val gson: Gson =
        GsonBuilder().setFieldNamingStrategy(SerializedNameStrategy()).create()

    init {
        // forwards the flight status results to the public live data
        _activeFlightsDataFromFlightStatus.addSource(flightStatusSource) {
            // Setting value directly is allowed here because MediatorLiveData calls source
            // observers on the main thread.
            _activeFlightsDataFromFlightStatus.value = it
        }
    }

    /**
     * Fetch Bearer Token from SSR data
     */
    private fun getBearerTokenFromSsr(bookingSourceData: List<SsrData>, bookingSource: String?): String? {
        // Takes the ssrlist of the first entry whose source matches, ignoring case, reverses it
        // and joins the parts with a tab after each; for example, ["b","a"] becomes "a\tb\t". That
        // text is Base64-decoded with DEFAULT flags, read as UTF-8 and prefixed with "Bearer ". No
        // match, or an empty list, returns null. Malformed Base64 throws IllegalArgumentException
        // to the caller.
        var ssrTokenList: List<String>? = null
        for (i in 0 until bookingSourceData.size) {
            if (bookingSourceData[i].source.equals(bookingSource, ignoreCase = true)) {
                ssrTokenList = bookingSourceData[i].ssrlist.reversed()
                break
            }
        }

        if (ssrTokenList.isNullOrEmpty()) {
            return null
        }
        var concatenatedSsrTokenList = ""
        ssrTokenList.forEach {
            concatenatedSsrTokenList = "$concatenatedSsrTokenList$it\t"
            return@forEach
        }
        val base64EncodedToken = Base64.decode(concatenatedSsrTokenList, Base64.DEFAULT)
        val ssrToken = try {
            String(base64EncodedToken, StandardCharsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            return null
        }

        return "Bearer $ssrToken"
    }

    companion object {
        /**
         * Process-wide flag shared by every instance, read and set by the two metrics methods.
         */
        var metricsLoadedTime = false
        /**
         * Maps backend numeric error codes to MPVAL codes, with several codes mapping to one. Both
         * "10003" and "10005" give MPVAL007, and both "10020" and "10002" give MPVAL008. Codes
         * that are not listed have no entry.
         */
        val FRONTEND_BACKEND_ERROR_MAP: Map<String, String> = mapOf(
            "10003" to "MPVAL007",
            "10005" to "MPVAL007",
            "10012" to "MPVAL004",
            "10021" to "MPVAL005",
            "10028" to "MPVAL006",
            "10020" to "MPVAL008",
            "10002" to "MPVAL008",
            "10008" to "MPVAL009"
        )

    }
}
