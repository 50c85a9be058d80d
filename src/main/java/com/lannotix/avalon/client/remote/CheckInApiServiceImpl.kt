/*
 * Sends the check-in, boarding-pass, itinerary-key and deeplink POST requests through one shared
 * Ktor HttpClient and hands each raw HttpResponse back to the caller, who does any parsing. The
 * host for each request comes from a constructor-supplied override if present, otherwise from a
 * fixed host or from a staging or production constant chosen by environment. Access token, refresh
 * token and user id are read from the helper on each call, so every request uses the helper's
 * values at that moment. The companion builds an HttpClient with a user agent and timeouts, which
 * the caller can then pass to the constructor.
 */
package com.lannotix.avalon.client.remote

import com.lannotix.avalon.client.AvalonClientManagerHelper
import com.lannotix.avalon.client.BuildKonfig
import com.lannotix.avalon.client.models.DeeplinkRequest
import com.lannotix.avalon.client.models.JourneyDetails
import com.lannotix.avalon.client.models.SsoInfo
import com.lannotix.avalon.models.CheckInBookingValidationRequest
import com.lannotix.avalon.models.Segment
import com.lannotix.avalon.models.UpcomingFlightBookingDetails
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.path
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.getPlatform
import io.quateza.kmp.core.httpClient
import kotlinx.serialization.json.JsonObject

/**
 * The nullable constructor strings act as optional overrides: a null host, hash or source falls
 * back to a fixed value in the method that uses it, and local and currency pass through to request
 * bodies unchanged.
 */
class CheckInApiServiceImpl(
    private val httpClient: HttpClient,
    internal val environment: Environment?,
    internal val clientProtocol: String?,
    internal val clientHost: String?,
    val clientItineraryHost: String?,
    internal val clientBPHost: String?,
    private val helper: AvalonClientManagerHelper,
    private val channelHashSnap: String?,
    private val channelHashFlight: String?,
    val local: String?,
    val currency: String?,
    val itineraryJwtToken: String?,
    internal val googleWalletEnabled: String?,
    private val validBaggageSSRList: List<String>?,
    internal val contactLessEnabled: String?,
    val checkInUrlChannelHas: String?,
    private val checkInJwtValidationSource: String?,
    val isFacesCheckInPointToReg: Boolean,
) : CheckInApiService {


    /**
     * Always uses HTTPS, whatever clientProtocol holds, and sends no Authorization header; the
     * host is clientItineraryHost, or the fixed fallback host when that is null.
     */
    override suspend fun fetchFlightStatusValidation(request: CheckInBookingValidationRequest, ssrKey: String?): HttpResponse =
        httpClient.post {
            url {
                protocol = URLProtocol.HTTPS
                host = clientItineraryHost ?: "checkin.example"
                path("xgplus/v1/api/bp/validate/get")
                setBody(request)
            }
        }

    override suspend fun fetchCheckInBookingValidation(
        request: CheckInBookingValidationRequest,
        ssrKey: String?
    ): HttpResponse {
        // The token is read before the request is built, so the Bearer header carries whatever the
        // helper returns at call time.
        val accessToken = helper.getAccessToken()
        return httpClient.post {
            header("Authorization", "Bearer $accessToken")
            contentType(ContentType.Application.Json)
            url {
                protocol = Http.protocol(clientProtocol)
                // Host precedence is clientBPHost first; when it is null, STAGING picks the
                // staging constant and any other environment, including null, picks the production
                // one.
                host = clientBPHost ?: if (environment == Environment.STAGING) {
                    Constants.GO_PLUS_HOST_STG
                } else {
                    Constants.GO_PLUS_HOST_PRD
                }
                path("xgplus/v1/api/checkin/bookings/get")
                setBody(request)
            }
        }
    }


    /**
     * The second element of the pair repeats the same value sent as jwt in the body, either
     * checkInJwtValidationSource or the fixed fallback when it is null, so the caller knows which
     * source the returned key belongs to.
     */
    override suspend fun fetchCheckInSsrKey(): Pair<HttpResponse, String>  {
        return Pair(
            httpClient.post {
                contentType(ContentType.Application.Json)
                url {
                    protocol = Http.protocol(clientProtocol)
                    host = clientItineraryHost ?: "checkin.example"
                    path("xgplus/v1/api/checkin/ssr-key/get")
                    setBody(
                        CheckInSsrKeyRequest(
                            jwt = checkInJwtValidationSource ?: "CHECKIN_IOS_PUBLIC"
                        )
                    )
                }
            },
            checkInJwtValidationSource ?: "CHECKIN_IOS_PUBLIC"
        )
    }

    override suspend fun fetchCheckInPWADeepLinkURL(
        pnr: String?,
        lastname: String?,
        bookingData: JsonObject?,
        countryCode: String?,
        selectedJourneyIndex: Int,
        goToConfirmationPage: Boolean,
        ssrKey: String?
    ): HttpResponse {
        // Both values come from the helper before the body is built, and they are sent as they
        // are, without defaults for null.
        val refreshToken = helper.getRefreshToken()
        val userId = helper.getUserId()
        return httpClient.post {
            contentType(ContentType.Application.Json)
            url {
                protocol = Http.protocol(clientProtocol)
                // Host precedence is checkInUrlChannelHas, then clientItineraryHost, then the
                // fixed fallback host.
                host = checkInUrlChannelHas ?: clientItineraryHost ?:"checkin.example"

                path("xgplus/v1/api/checkin/get_url")

                // The language fields split local by position: for "EN-us", take(2) gives "en"
                // after lowercasing and drop(3) gives "us"; a null local makes both null.
                // isCheckInSelect comes from the constructor flag, and onlyKYC carries
                // goToConfirmationPage.
                setBody(
                    CheckInDeepLinkRequest(
                        pnr = pnr,
                        lastname = lastname,
                        sourceJson = bookingData,
                        airlineCode = "I5",
                        isCheckInSelect = isFacesCheckInPointToReg,
                        countryCodeApp = countryCode,
                        languageCode = local?.take(2)?.lowercase(),
                        languageCountry = local?.drop(3),
                        refreshToken = refreshToken,
                        userId = userId,
                        journeyIndex = selectedJourneyIndex,
                        ssrKey = ssrKey,
                        onlyKYC = goToConfirmationPage,
                    )
                )

            }
        }
    }


    /**
     * Always uses HTTPS, with the same host precedence as fetchCheckInBookingValidation; the body
     * holds only the pnr, sent as refId.
     */
    override suspend fun fetchBoardingPassDetails(pnr: String, lastName: String): HttpResponse {
        return httpClient.post {
            url {
                protocol = URLProtocol.HTTPS
                host = clientBPHost ?: if (environment == Environment.STAGING) {
                    Constants.GO_PLUS_HOST_STG
                } else {
                    Constants.GO_PLUS_HOST_PRD
                }
                path("xgplus/v1/api/bp/get")
                setBody(
                    FetchBPDetailsRequest(
                        refId = pnr
                    )
                )
            }
        }
    }



    /**
     * The host is clientItineraryHost, falling back to the staging constant for STAGING and the
     * production constant otherwise; bookingDetails is sent as the JSON body.
     */
    override suspend fun fetchItineraryKey(bookingDetails: UpcomingFlightBookingDetails): HttpResponse {
        return httpClient.post {
            url {
                protocol = URLProtocol.HTTPS
                host = clientItineraryHost ?: if(environment == Environment.STAGING){
                    Constants.GO_PLUS_HOST_STG
                } else {
                    Constants.GO_PLUS_HOST_PRD
                }
                path("xgplus/v1/api/itinerary/key/get")
                headers {
                    append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                }
                setBody(
                    bookingDetails
                )
            }
        }
    }


    override suspend fun fetchDeeplink(type: String?, action: String, item: Segment): HttpResponse {
        // The headers are collected in a map first and copied onto the request inside post.
        val headers = hashMapOf<String, String>().apply {
            this[HttpHeaders.ContentType] = ContentType.Application.Json.toString()
        }
        // "type_snap" selects channelHashSnap and any other type, including null, selects
        // channelHashFlight; a missing hash is sent as an empty string.
        headers["channel_hash"] = if (type == "type_snap") channelHashSnap ?: "" else channelHashFlight ?: ""
        // "add_ancillary" maps to ADDONS and "change_flight" maps to CHANGEFLIGHT; every other
        // action falls through to ADDINFANT.
        headers["page"] = if (action == "add_ancillary") {
            "ADDONS"
        } else if (action == "change_flight") {
            "CHANGEFLIGHT"
        } else {
            "ADDINFANT"
        }

        // These tokens are nullable here and become empty strings inside SsoInfo below.
        val accessToken = helper.getAccessToken()
        val refreshToken = helper.getRefreshToken()
        val userId = helper.getUserId()


        return httpClient.post {
            headers.forEach { (key, value) -> header(key, value) }
            url {
                protocol = URLProtocol.HTTPS
                host = "deeplink.example"


                path("/v1/sso/departure/get")

                // culture_code replaces every "-" in local with "/", so "en-US" becomes "en/US".
                // The passenger list always holds exactly one JourneyDetails, built from the
                // segment's selected journey type and passengers.
                setBody(
                    DeeplinkRequest(
                        depart = item.origin,
                        pnr = item.recordLocator,
                        culture_code = local?.replace("-", "/"),
                        currency = currency,
                        paneltype = "All",
                        lastname = item.lastName,
                        journeypassengerlist = listOf(
                            JourneyDetails(
                                journeytype = item.selectedJourneyType,
                                selectedpassengers = item.selectedPassenger
                            )
                        ),
                        sso = SsoInfo(
                            accessToken = accessToken ?: "",
                            refreshToken = refreshToken ?: "",
                            userId = userId ?: ""
                        )
                    )
                )

            }
        }
    }





    companion object {
        /**
         * The user agent combines the current platform, the SDK name and version from BuildKonfig,
         * and the app name and version. The three nullable timeouts are passed to HttpTimeout
         * unchanged.
         */
        fun getHttpClient(
            shouldLogHttpRequests: Boolean,
            interceptors: List<Any>? = emptyList(),
            requestTimeout: Long?,
            connectionTimeout: Long?,
            environment: Environment?,
            clientProtocol: String?,
            clientHost: String?,
            appName: String?,
            appVersion: String?,
            socketTimeout: Long? = null,
        ): HttpClient = httpClient(
            loggingEnabled = shouldLogHttpRequests,
            interceptors = interceptors,
            userAgent = Http.getUserAgent(
                platform = getPlatform(),
                sdkName =  BuildKonfig.SDK_NAME,
                sdkVersion = BuildKonfig.SDK_VERSION,
                appName = appName,
                appVersion = appVersion,
            ),
            config = {
                install(HttpTimeout) {
                    socketTimeoutMillis = socketTimeout
                    requestTimeoutMillis = requestTimeout
                    connectTimeoutMillis = connectionTimeout
                }
            }
        )
    }


}
