/*
 * Wraps the check-in network service and the stored recent-search preferences for callers. Network
 * methods build a URL, header map or request model and call the injected api. They either return
 * its result as is or turn HTTP failures into Success, Error or Conflict results, reading the
 * error body once. The recent-search methods share three preference entries: a comma-separated PNR
 * list, a comma-separated last-name list and a JSON object mapping PNR to last name.
 * updateRecentBookingSearched rewrites all three and the getters read them back. Localised faces
 * error texts come from a per-call configuration context.
 */
package com.lannotix.postbooking.checkin

import android.content.res.Configuration
import android.os.Build
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.removeWhiteSpaces
import com.lannotix.core.utils.takeUnique
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.model.AutoCheckinData
import com.lannotix.postbooking.checkin.model.CheckFacesAttempts
import com.lannotix.postbooking.checkin.model.CheckInBookingValidationRequest
import com.lannotix.postbooking.checkin.model.CheckInDeeplinkUrl
import com.lannotix.postbooking.checkin.model.CheckInFacesAttemptsResponse
import com.lannotix.postbooking.checkin.model.CheckInPWARequest
import com.lannotix.postbooking.checkin.model.Customer360AcceptApiResult
import com.lannotix.postbooking.checkin.model.Customer360AcceptErrorResponse
import com.lannotix.postbooking.checkin.model.Customer360AcceptRequest
import com.lannotix.postbooking.checkin.model.Customer360ApiResult
import com.lannotix.postbooking.checkin.model.Customer360CheckoutApiResult
import com.lannotix.postbooking.checkin.model.Customer360CheckoutErrorResponse
import com.lannotix.postbooking.checkin.model.Customer360CheckoutRequest
import com.lannotix.postbooking.checkin.model.Customer360ErrorResponse
import com.lannotix.postbooking.checkin.model.Customer360Token
import com.lannotix.postbooking.checkin.model.Customer360TokenRequest
import com.lannotix.postbooking.checkin.model.JWTTokenData
import com.lannotix.postbooking.checkin.model.PaymentDeeplinkRequest
import com.lannotix.postbooking.checkin.model.SeatConflictResponse
import com.lannotix.postbooking.checkin.model.SetReferenceAutoCheckin
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.rx2.await
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import java.util.Locale
import java.util.concurrent.TimeUnit

class CheckInRepository(private val api: CheckInApiService,
    private val preferenceHelper: IPreferenceHelper) {

    /**
     * Posts the passenger's first and last name to a PNR-specific URL. The Rx call is bounded to
     * 30 seconds before awaiting, so a slow server ends in a timeout error instead of suspending
     * indefinitely.
     */
    suspend fun checkInFacesUnsuccessfulAttempts(pnr: String, firstName: String, lastName: String): CheckInFacesAttemptsResponse {
        val jsonRequest = CheckFacesAttempts(firstName, lastName)
        val url = CheckInApiService.getFacesAttemptUrl(pnr)
        return api.checkInFacesUnsuccessfulAttempts(
            url,
            jsonRequest
        )
            .timeout(30000, TimeUnit.MILLISECONDS).await()
    }

    suspend fun fetchEncryptedJWTCheckInToken(channelHash: String): JWTTokenData {
        // The path is appended directly to the base URL, so the base must end with a separator for
        // the result to be a valid URL.
        val url = ConstantHolder.jwtTokenEncryptedBaseURL() + "checkin/api/auth/mob/getssrdata"
        return api.fetchEncryptedJWTCheckInToken(url, channelHash)
    }

    suspend fun getAutoCheckinStatus(accessToken: String?): AutoCheckinData {
        // A null token is sent as an empty string instead of being rejected here.
        return api.getAutoCheckinData(accessToken ?: "")
    }

    suspend fun getCheckInPWADeepLinkURL(
        request: CheckInPWARequest,
        goToConfirmationPage: Boolean,
    ): CheckInDeeplinkUrl {
        val metaDataHashMap: HashMap<String, String> = HashMap()
        // Example: SDK 34 with application id com.example and version 1.2 gives "Android/34
        // com.example/1.2".
        val userAgentString = "Android/" + Build.VERSION.SDK_INT + " " + CoreManager.applicationId + "/" + CoreManager.appVersionName
        metaDataHashMap["Content-Type"] = "application/json"
        // A missing channel hash is sent as an empty value rather than omitted.
        metaDataHashMap["channel_hash"] = SecretsHolder.channelHash ?: ""
        metaDataHashMap["exclude_domain"] = "false"
        // The same request opens either the guest step or the confirmation step, depending only on
        // this flag.
        metaDataHashMap["page"] = if (goToConfirmationPage) "CONFIRMATION" else "GUEST"
        metaDataHashMap["User-Agent"] = userAgentString
        return api.getCheckInPWADeepLinkURL(
            metaDataHashMap,
            request
        )
    }

    suspend fun getCheckInValidation(
        pnr: String?,
        lastName: String?,
        isUpdationRequired: String?,
        accessToken: String?,
    ): ResponseBody {
        val metaDataHashMap: HashMap<String, String> = HashMap()
        metaDataHashMap["accessToken"] = accessToken ?: ""
        // The presence of a last name chooses the endpoint. With one, booking validation runs with
        // the access-token map and the update flag. Without one, flight-status validation gets a
        // request built from the PNR alone.
        return if (lastName != null) {
            SsoManager.isLoggedIn()
            api.getCheckInBookingValidation(
                metaDataHashMap,
                CheckInBookingValidationRequest(pnr, lastName, isUpdationRequired)
            )
        } else {
            api.getFlightStatusValidation(CheckInBookingValidationRequest(pnr))
        }
    }

    suspend fun getCustomer360Recommendation(
        pnr: String,
        dept: String,
        arr: String,
        firstName: String,
        lastName: String,
    ): Customer360ApiResult {
        return try {
            val url =
                CheckInApiService.getCustomer360DataUrl(
                pnr,
                dept,
                arr,
                firstName,
                lastName
            )
            val response = api.getCustomer360Data(url)
            // A successful response with a null or empty recommendation list is still reported as
            // Error 404, so callers handle "nothing to show" on the error path.
            if (response.passengerRecommendation.isNullOrEmpty()) {
                return Customer360ApiResult.Error(
                    status = 404,
                    message = "No passengerRecommendation found"
                )
            }
            Customer360ApiResult.Success(response.passengerRecommendation)
        } catch (e: HttpException) {
            // The error body can be read only once, so it is captured into a string before
            // parsing.
            val errorBodyStr = e.response()?.errorBody()?.string()
            val errorModel = try {
                // A null or non-JSON body makes the JSONObject constructor throw, which falls back
                // to the HTTP code and message below.
                val obj = JSONObject(errorBodyStr ?: "")
                // Fields missing from a parsed body fall back separately. For example,
                // {"message":"Bad seat"} on a 422 gives status 422 with "Bad seat", and
                // {"status":400} gives 400 with the HTTP reason text.
                Customer360ErrorResponse(
                    status = obj.optInt("status", e.code()),
                    message = obj.optString("message", e.message())
                )
            } catch (ex: Exception) {
                Customer360ErrorResponse(e.code(), e.message())
            }
            Customer360ApiResult.Error(
                status = errorModel.status,
                message = errorModel.message
            )
        }
    }

    suspend fun getCustomer360TokenAPI(
        request: Customer360TokenRequest,
    ): Customer360Token {
        return api.getCustomer360Token(request)
    }

    suspend fun getFlightStatusData(pnr: String, lastName: String): ResponseBody {
        // Unlike getCheckInValidation, the last name is always included in the flight-status
        // request.
        return api.getFlightStatusValidation(CheckInBookingValidationRequest(pnr, lastName))
    }

    suspend fun getPayNowDeepLinkUrl(request: PaymentDeeplinkRequest): CheckInDeeplinkUrl {
        // Same metadata as the PWA check-in link, but with a fixed payment page and no User-Agent
        // entry.
        val metaDataHashMap: HashMap<String, String> = HashMap()
        metaDataHashMap["Content-Type"] = "application/json"
        metaDataHashMap["channel_hash"] = SecretsHolder.channelHash ?: ""
        metaDataHashMap["exclude_domain"] = "false"
        metaDataHashMap["page"] = "PAYMENT_V2"

        return api.getPayNowDeepLinkUrl(
            metaDataHashMap,
            request
        )
    }

    /**
     * Looks up the last name stored for a PNR in the JSON map. Example: a map {"ABC123":" Smith "}
     * with key ABC123 returns "Smith".
     */
    fun getRecentNameSearched(pnr: String): String? {
        val checkInBookingSearchEvaluated = pnr.removeWhiteSpaces()
        val recentBookingSearchedStringPref = preferenceHelper.recentBookingSearched
        return if (!recentBookingSearchedStringPref.isNullOrBlank()) {
            try {
                val recentSearchObjects = JSONObject(recentBookingSearchedStringPref)
                // getString throws when the key is absent, and a corrupt stored string throws in
                // the constructor; both are turned into null.
                recentSearchObjects.getString(checkInBookingSearchEvaluated).trim()
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Splits the stored comma-separated names, drops entries isSet rejects and passes the rest to
     * takeUnique with a count of 5, reading from the front. A missing preference yields an empty
     * list.
     */
    fun getRecentNameSearchedList(): List<String> {
        val recentNameSearchedListPref = preferenceHelper.recentNameSearchedList
        return recentNameSearchedListPref?.split(",")
            ?.filter { it.isSet() }
            ?.takeUnique(count = 5, fromFirst = true, ignoreCase = false)
            ?: listOf()
    }

    /**
     * Same parsing as the name list, applied to the stored PNR list.
     */
    fun getRecentPnrSearchedList(): List<String> {
        val recentPnrSearchedListPref = preferenceHelper.recentPnrSearchedList
        return recentPnrSearchedListPref?.split(",")
            ?.filter { it.isSet() }
            ?.takeUnique(count = 5, fromFirst = true, ignoreCase = false)
            ?: listOf()
    }

    suspend fun getUpdatedSeatRecommendation(
        pnr: String,
        dept: String,
        arr: String,
        firstName: String,
        lastName: String,
    ): Customer360ApiResult {
        // Same result mapping as getCustomer360Recommendation, but the api receives the raw
        // parameters instead of a prebuilt URL.
        return try {
            val response = api.getSeatRecommendations(
                pnr,
                dept,
                arr,
                firstName,
                lastName
            )
            if (response.passengerRecommendation.isNullOrEmpty()) {
                Customer360ApiResult.Error(404, "No passengerRecommendation found")
            } else {
                Customer360ApiResult.Success(response.passengerRecommendation)
            }
        } catch (e: HttpException) {
            val errorBodyStr = e.response()?.errorBody()?.string()
            val errorModel = try {
                val obj = JSONObject(errorBodyStr ?: "")
                Customer360ErrorResponse(
                    status = obj.optInt("status", e.code()),
                    message = obj.optString("message", e.message())
                )
            } catch (ex: Exception) {
                Customer360ErrorResponse(e.code(), e.message())
            }
            Customer360ApiResult.Error(errorModel.status, errorModel.message)
        }
    }

    suspend fun postCustomer360Accept(
        request: Customer360AcceptRequest,
    ): Customer360AcceptApiResult {
        return try {
            val response = api.postCustomer360Accept(request)
            Customer360AcceptApiResult.Success(response)
        } catch (e: HttpException) {
            val code = e.code()

            // HTTP 409 (Conflict) is handled first and returns from inside the catch, so the
            // generic error mapping below only runs for other codes.
            if (code == 409) {
                val errorBodyStr = e.response()?.errorBody()?.string()
                return try {
                    // A fresh Moshi instance with Kotlin reflection support is built on each
                    // conflict to parse the body into SeatConflictResponse.
                    val moshi = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                    val adapter = moshi.adapter(SeatConflictResponse::class.java)

                    val conflictResponse =
                        errorBodyStr?.let { adapter.fromJson(it) } ?: SeatConflictResponse("Seat conflict occurred", null)
                    Customer360AcceptApiResult.Conflict(conflictResponse)
                } catch (ex: Exception) {
                    Customer360AcceptApiResult.Error(
                        error = Customer360AcceptErrorResponse(
                            error = e.message()
                        ),
                        status = e.code()
                    )
                }
            }
            val errorBodyStr = e.response()?.errorBody()?.string()
            val errorModel = try {
                val obj = JSONObject(errorBodyStr ?: "")
                Customer360AcceptErrorResponse(
                    error = obj.optString("error", e.message())
                )
            } catch (ex: Exception) {
                Customer360AcceptErrorResponse(
                    error = e.message()
                )
            }

            Customer360AcceptApiResult.Error(
                error = errorModel,
                status = e.code()
            )
        } catch (e: Exception) {
            Customer360AcceptApiResult.Error(
                error = Customer360AcceptErrorResponse(
                    error = e.message ?: "Unknown error"
                ),
                status = -1
            )

        }
    }

    suspend fun postCustomer360Checkout(request: Customer360CheckoutRequest): Customer360CheckoutApiResult {
        return try {
            val response = api.postCustomer360ActionsCheckout(request)
            Customer360CheckoutApiResult.Success(response)
        } catch (e: HttpException) {
            // The error body is read once; a null or non-JSON body throws in the parser and falls
            // through to the HTTP message.
            val errorBodyStr = e.response()?.errorBody()?.string()
            return try {
                val obj = JSONObject(errorBodyStr ?: "")
                Customer360CheckoutApiResult.Error(
                    error = Customer360CheckoutErrorResponse(
                        error = obj.optString("error", e.message())
                    ),
                    status = e.code()
                )
            } catch (ex: Exception) {
                Customer360CheckoutApiResult.Error(
                    error = Customer360CheckoutErrorResponse(
                        error = e.message()
                    ),
                    status = e.code()
                )
            }
        } catch (e: Exception) {
            Customer360CheckoutApiResult.Error(
                error = Customer360CheckoutErrorResponse(
                    error = e.message ?: "Unknown error"
                ),
                status = -1
            )

        }
    }

    suspend fun setAutoCheckinData(accessToken: String?, autoCheckin: Boolean?): AutoCheckinData {
        // Both values are passed through as given, nulls included, in one request model.
        return api.setAutoCheckin(
            SetReferenceAutoCheckin(
                accessToken,
                autoCheckin
            )
        )
    }

    /**
     * Records a search in all three preference entries in a fixed order: the PNR list, then the
     * name list, then the PNR-to-name map.
     */
    fun updateRecentBookingSearched(pnr: String, name: String) {
        val checkInBookingSearchEvaluated = pnr.removeWhiteSpaces()
        val passengerLastNameSearchEvaluated = name.trim()
        val trimmedPnr = checkInBookingSearchEvaluated.removeWhiteSpaces()

        val recentPnrList = getRecentPnrSearchedList()
        // A PNR already in the list is left where it is. A new one is prepended and the list is
        // passed to takeUnique with a count of 5 before being joined with commas.
        if (!recentPnrList.contains(trimmedPnr)) {
            val updatedPnrList = mutableListOf<String>()
            updatedPnrList.addAll(recentPnrList)
            updatedPnrList.add(0, trimmedPnr)
            preferenceHelper.updateRecentPnrSearchedList(
                updatedPnrList.takeUnique(
                    count = 5,
                    fromFirst = true,
                    ignoreCase = false
                ).joinToString(",")
            )
        }

        // Names follow the same rule as PNRs, checked with exact, case-sensitive matching.
        passengerLastNameSearchEvaluated.trim().let { trimmedLastName ->
            val recentNameList = getRecentNameSearchedList()
            if (!recentNameList.contains(trimmedLastName)) {
                val updatedNameList = mutableListOf<String>()
                updatedNameList.addAll(recentNameList)
                updatedNameList.add(0, trimmedLastName)
                preferenceHelper.updateRecentNameSearchedList(
                    updatedNameList.takeUnique(
                        count = 5,
                        fromFirst = true,
                        ignoreCase = false
                    ).joinToString(",")
                )
            }
        }

        // A missing or corrupt stored map is replaced by an empty JSONObject, so the current
        // search is still saved.
        val recentSearchStringPref = preferenceHelper.recentBookingSearched ?: ""
        val recentSearch = try {
            JSONObject(recentSearchStringPref)
        } catch (e: Exception) {
            JSONObject()
        }
        // Putting an existing PNR key overwrites its earlier name, so each PNR keeps only its
        // latest last name.
        recentSearch.put(checkInBookingSearchEvaluated, passengerLastNameSearchEvaluated)
        val cleanedRecentSearch = JSONObject()
        // fromFirst = false here, unlike the lists, because new map keys land at the end rather
        // than the front.
        recentSearch.keys().asSequence().toList().takeUnique(
            count = 5,
            fromFirst = false,
            ignoreCase = false
        ).forEach { key ->
            cleanedRecentSearch.put(key, recentSearch.optString(key))
        }
        // The map is rebuilt from the kept keys only, so dropped PNRs lose their stored names too.
        val cleanedJsonString = cleanedRecentSearch.toString()
        preferenceHelper.updateRecentBookingSearched(cleanedJsonString)
    }

    companion object

    /**
     * The check-in faces error texts (title, message, button) in the given language, or in the
     * app's language when it is empty.
     */
    fun getCheckInErrorMessages(lang: String): Triple<String, String, String> {
        val context = CoreManager.applicationContext
        // A copy of the current configuration is changed, so the app-wide resources keep their
        // locale.
        val config = Configuration(context.resources.configuration)
        if (lang.isNotEmpty()) config.setLocale(Locale.forLanguageTag(lang))
        // Example: lang "fr" loads the three strings from French resources, falling back to
        // default resources where no translation exists.
        val res = context.createConfigurationContext(config).resources
        return Triple(
            res.getString(R.string.checkin_faces_error_title),
            res.getString(R.string.checkin_faces_error_message),
            res.getString(R.string.checkin_faces_error_action)
        )
    }
}
