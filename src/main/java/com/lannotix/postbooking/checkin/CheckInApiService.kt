/*
 * Declares the Retrofit endpoints for check-in, faces attempts, auto check-in, Customer360
 * recommendations and deeplink encryption, and builds in the companion the URLs they use.
 * Endpoints marked @Url take an absolute address from the caller or from the companion. Endpoints
 * with a relative path resolve against the base URL of whatever Retrofit instance binds this
 * interface. Each getter that chooses between the regional and the default address reads the
 * PreferenceHelper flag from Koin when it is accessed, so a changed preference affects later
 * calls.
 */
package com.lannotix.postbooking.checkin

import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.postbooking.checkin.model.AutoCheckinData
import com.lannotix.postbooking.checkin.model.CheckFacesAttempts
import com.lannotix.postbooking.checkin.model.CheckInBookingValidationRequest
import com.lannotix.postbooking.checkin.model.CheckInDeeplinkUrl
import com.lannotix.postbooking.checkin.model.CheckInFacesAttemptsResponse
import com.lannotix.postbooking.checkin.model.CheckInPWARequest
import com.lannotix.postbooking.checkin.model.Customer360Accept
import com.lannotix.postbooking.checkin.model.Customer360AcceptRequest
import com.lannotix.postbooking.checkin.model.Customer360Checkout
import com.lannotix.postbooking.checkin.model.Customer360CheckoutRequest
import com.lannotix.postbooking.checkin.model.Customer360Token
import com.lannotix.postbooking.checkin.model.Customer360TokenRequest
import com.lannotix.postbooking.checkin.model.JWTTokenData
import com.lannotix.postbooking.checkin.model.PassengerRecommendationResponse
import com.lannotix.postbooking.checkin.model.PaymentDeeplinkRequest
import com.lannotix.postbooking.checkin.model.SetReferenceAutoCheckin
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.java.KoinJavaComponent.get
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

interface CheckInApiService {

    /**
     * The caller supplies the full URL, and the channel hash travels only as a header.
     */
    @POST
    suspend fun fetchEncryptedJWTCheckInToken(
        @Url url: String,
        @Header("channel_hash") channelHash: String
    ): JWTTokenData

    /**
     * Not a suspend function: the returned Single performs the PUT only when subscribed, and
     * callers can build url with getFacesAttemptUrl.
     */
    @PUT
    fun checkInFacesUnsuccessfulAttempts(@Url url: String,
                                         @Body request: CheckFacesAttempts
    ): Single<CheckInFacesAttemptsResponse>

    /**
     * The key goes out as x-api-key and nothing here sets Authorization.
     */
    @GET("api/autocheckin/v1/user")
    suspend fun getAutoCheckinData(
        @Header("x-api-key")
        accessToken: String
    ): AutoCheckinData

    @PUT("api/autocheckin/v1/user")
    suspend fun setAutoCheckin(
        @Body
        request: SetReferenceAutoCheckin
    ): AutoCheckinData

    @POST("api/customer360/token")
    suspend fun getCustomer360Token(
        @Body request: Customer360TokenRequest
    ): Customer360Token

    @GET
    suspend fun getCustomer360Data(@Url url: String): PassengerRecommendationResponse

    @GET("api/customer360/v2/recommendation/general")
    suspend fun getSeatRecommendations(
        @Query("pnr") pnr: String,
        @Query("dept") dept: String,
        @Query("arr") arr: String,
        @Query("firstName") firstName: String,
        @Query("lastName") lastName: String,
        @Query("addon") addOnType: String = "seat"
    ): PassengerRecommendationResponse

    @POST("api/customer360/recommendation/accept")
    suspend fun postCustomer360Accept(
        @Body request: Customer360AcceptRequest
    ): Customer360Accept

    @POST("api/customer360/actions/checkout")
    suspend fun postCustomer360ActionsCheckout(
        @Body request: Customer360CheckoutRequest
    ): Customer360Checkout

    /**
     * The url default is evaluated on each call, so it follows the current regional flag; passing
     * url explicitly overrides it.
     */
    @POST
    suspend fun getPayNowDeepLinkUrl(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: PaymentDeeplinkRequest,
        @Url url: String = deeplinkUrl
    ): CheckInDeeplinkUrl

    /**
     * Returns the raw body, so the caller chooses how to parse a successful validation.
     */
    @POST("validation/v4/booking")
    suspend fun getCheckInBookingValidation(
        @HeaderMap headers: Map<String, String>,
        @Body request: CheckInBookingValidationRequest
    ): ResponseBody

    @POST("validation/v4/flightStatus")
    suspend fun getFlightStatusValidation(
        @Body request: CheckInBookingValidationRequest
    ): ResponseBody

    @POST
    suspend fun getCheckInPWADeepLinkURL(
        @HeaderMap headers: Map<String, String>,
        @Body request: CheckInPWARequest,
        @Url url: String = deeplinkUrl
    ): CheckInDeeplinkUrl

    companion object {
        fun getCustomer360DataUrl(
            pnr: String,
            dept: String,
            arr: String,
            firstName: String,
            lastName: String
        ): String {
            return "api/customer360/v2/recommendation/general?pnr={pnr}&dept={dept}&arr={arr}&firstName={firstName}&lastName={lastName}"
                .replace("{pnr}", pnr)
                .replace("{dept}", dept)
                .replace("{arr}", arr)
                .replace("{firstName}", firstName)
                .replace("{lastName}", lastName)
        }
        /**
         * Read on every access, so it follows the current preference. The !! throws if the
         * regional URL is null while the flag is set.
         */
        private val faces_base_url: String get() = if(get<PreferenceHelper>(PreferenceHelper::class.java).isFacesCheckInPointToReg) SecretsHolder.facesRegBaseUrl!! else checkInBaseUrl
        /**
         * Plain concatenation, so the base must end in "/". With the flag off, pnr "XYZ" gives
         * "<encrypted URL>/checkin/faces/attempts/XYZ".
         */
        fun getFacesAttemptUrl(pnr: String): String = faces_base_url+"faces/attempts/"+pnr
        /**
         * Unlike the getters around it, this is stored once when the companion initialises, so
         * BASE_URL_CHECK_IN_API keeps the flag state from that moment.
         */
        private val baseUrl : String = checkInBaseUrl
        val BASE_URL_CHECK_IN_API: String get() = baseUrl

        /**
         * With the flag off, the encrypted URL "<host>" becomes "<host>/checkin/". With the flag
         * on, checkInRegBaseUrl must be non-null or !! throws.
         */
        val checkInBaseUrl: String
            get() = if (get<PreferenceHelper>(PreferenceHelper::class.java).isFacesCheckInPointToReg) SecretsHolder.checkInRegBaseUrl!! else
                ConstantHolder.getAVAEncryptedURL() + "/checkin/"
        /**
         * The non-regional branch builds on checkInBaseUrl, so it follows the current preference.
         */
        val deeplinkUrl: String get() =if(get<PreferenceHelper>(PreferenceHelper::class.java).isFacesCheckInPointToReg) SecretsHolder.deeplinkRegUrl!! else "${checkInBaseUrl}api/deeplink/encryptdeeplink"

    }
}
