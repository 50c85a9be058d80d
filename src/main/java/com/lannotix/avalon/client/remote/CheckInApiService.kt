package com.lannotix.avalon.client.remote

import com.lannotix.avalon.models.CheckInBookingValidationRequest
import com.lannotix.avalon.models.Segment
import com.lannotix.avalon.models.UpcomingFlightBookingDetails
import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment
import kotlinx.serialization.json.JsonObject

/**
 * Remote interface for check-in flow APIs.
 */
interface CheckInApiService {
    
    /**
     * Fetch Check-In SSR Key.
     * Returns Pair<HttpResponse, ssrKey>
     */
    suspend fun fetchCheckInSsrKey(): Pair<HttpResponse, String>

    /**
     * Fetch Check-In Booking Validation.
     * 
     * @param request The check-in booking validation request
     * @param ssrKey The SSR key, can be null
     */
    suspend fun fetchCheckInBookingValidation(
        request: CheckInBookingValidationRequest,
        ssrKey: String?
    ): HttpResponse

    /**
     * Fetch Flight Status Validation.
     * 
     * @param request The check-in booking validation request
     * @param ssrKey The SSR key, can be null
     */
    suspend fun fetchFlightStatusValidation(
        request: CheckInBookingValidationRequest,
        ssrKey: String?
    ): HttpResponse

    /**
     * Fetch Itinerary Key for the given booking.
     */
    suspend fun fetchItineraryKey(bookingDetails: UpcomingFlightBookingDetails): HttpResponse

    /**
     * Fetch Boarding Pass details.
     * 
     * @param pnr PNR the booking PNR
     * @param lastName String lastName the booking last name
     */
    suspend fun fetchBoardingPassDetails(
        pnr: String,
        lastName: String
    ): HttpResponse
    
    /**
     * Fetch Deeplink for a segment.
     */
    suspend fun fetchDeeplink(
        type: String?,
        action: String,
        item: Segment
    ): HttpResponse

    /**
     * Fetch Check-In PWA Deep Link URL.
     * 
     * @param pnr The booking reference (PNR), can be null
     * @param lastname The passenger's last name, can be null
     * @param bookingData The booking data JsonObject, can be null
     * @param countryCode The country code, can be null
     * @param selectedJourneyIndex The selected journey index
     * @param goToConfirmationPage Whether to navigate to confirmation page
     * @param ssrKey The SSR key, can be null
     * @return HttpResponse containing the deep link URL
     */
    suspend fun fetchCheckInPWADeepLinkURL(
        pnr: String?,
        lastname: String?,
        bookingData: JsonObject?,
        countryCode: String?,
        selectedJourneyIndex: Int,
        goToConfirmationPage: Boolean,
        ssrKey: String?
    ): HttpResponse

    /**
     * The host helpers share one rule: a non-empty providedHost always takes precedence over every
     * default.
     */
    companion object {

        /**
         * Get the host for check-in API.
         * 
         * Logic:
         * If the provided host is null or empty, use the FACES check-in reg host when
         * isFacesCheckInPointToReg is true, else the Staging or Production host by environment.
         */
        fun getCheckInHostOrProvided(environment: Environment?, providedHost: String?, isFacesCheckInPointToReg: Boolean): String {
            // Only null or "" fall back to a default; a blank string such as " " is not empty and
            // is returned as the host.
            if (providedHost.isNullOrEmpty()) {
                return when {
                    // The reg flag is checked before the environment, so it wins even when the
                    // environment is production or null.
                    isFacesCheckInPointToReg -> "checkin-reg-staging.example"
                    // A null environment is not STAGING and falls through to the production host.
                    environment == Environment.STAGING -> "api-staging.example"
                    else -> "api.example"
                }
            }
            // A supplied host is returned unchanged, so the environment and the reg flag are
            // ignored whenever a caller passes one.
            return providedHost
        }

        /**
         * Get the host for boarding pass API.
         * 
         * Logic:
         * If the provided host is null or empty, use the FACES boarding pass reg host when
         * isFacesCheckInPointToReg is true, else the Staging or Production host by environment.
         */
        fun getBPHostOrProvided(environment: Environment?, providedHost: String?, isFacesCheckInPointToReg: Boolean): String {
            if (providedHost.isNullOrEmpty()) {
                return when {
                    // Unlike the check-in host, the reg default here differs from the check-in reg
                    // host, while staging and production share the general API hosts.
                    isFacesCheckInPointToReg -> "boardingpass.checkin-reg-staging.example"
                    environment == Environment.STAGING -> "api-staging.example"
                    else -> "api.example"
                }
            }
            return providedHost
        }

        /**
         * Get the host for general API based on environment.
         */
        fun getHostOrProvided(environment: Environment?, providedHost: String?): String {
            if (providedHost.isNullOrEmpty()) {
                // This variant takes no reg flag, so general API calls never follow
                // isFacesCheckInPointToReg; a null environment gives the production host.
                return if (environment == Environment.STAGING) "api-staging.example" else "api.example"
            }
            return providedHost
        }

        /**
         * Get the host for Check-In PWA Deeplink API.
         * 
         * Logic:
         * If the provided host is null or empty, use the FACES deeplink host when
         * isFacesCheckInPointToReg is true, else the Staging or Production host by environment.
         */
        fun getPWADeeplinkHostOrProvided(environment: Environment?, providedHost: String?, isFacesCheckInPointToReg: Boolean): String {
            if (providedHost.isNullOrEmpty()) {
                return when {
                    // With the reg flag set, this host is used whatever the environment, including
                    // staging.
                    isFacesCheckInPointToReg -> "deeplink.example"
                    environment == Environment.STAGING -> "api-staging.example"
                    else -> "api.example"
                }
            }
            return providedHost
        }
    }
}
