/*
 * Declares the hotel booking fetch plus companion helpers that pick the OMS host and API key name
 * by environment, and build a three-part token. The token joins the base64 header, the base64
 * payload, and the base64 of the hex SHA-256 digest.
 */
package com.lannotix.avalon.client.remote

import com.lannotix.avalon.client.util.Util
import com.lannotix.avalon.models.HotelBookingSearchRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.core.toByteArray
import io.quateza.kmp.core.Environment
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import org.eldalia.hash.sha2.SHA256

interface OmsApiService {

    suspend fun fetchHotelBooking(request: HotelBookingSearchRequest?): HttpResponse


    companion object {
        /**
         * A null or empty providedHost falls back to the staging host for STAGING and to the
         * production host for any other environment, including null.
         */
        fun getHotelHostOrProvided(environment: Environment?, providedHost: String?): String {
            return if (providedHost.isNullOrEmpty()) {
                if (environment == Environment.STAGING)
                    "oms.staging.example"
                else
                    "oms.example"
            } else
                providedHost
        }


        /**
         * Only STAGING yields the staging key name; null or any other environment yields the
         * production one.
         */
        fun getHotelAPIKey(environment: Environment?): String {
            return if (environment == Environment.STAGING)
                "oms_api_gateway_api_key_stg"
            else
                "oms_api_gateway_api_key_prd"
        }


        @OptIn(ExperimentalEncodingApi::class)
        fun createJWT(algo: String, payload: String, apiSecret: String): String {
            // Both parts use the standard Base64 alphabet with padding, applied to the raw bytes
            // of algo and payload.
            val headerBase64 = Base64.encode(algo.toByteArray())
            val payloadBase64 = Base64.encode(payload.toByteArray())
            // apiSecret is only hashed as the third segment of this string and never appears in
            // the returned token.
            val unsignedToken = "$headerBase64.$payloadBase64.$apiSecret"
            try {
                // Hash the unsigned token using SHA-256
                val digest = SHA256().apply {
                    update(unsignedToken.encodeToByteArray())
                }
                val signatureBinary = digest.digest()

                // Encode the hex form of the signature in base64
                val algorithmBase64 = Base64.encode(Util.encodeHex(signatureBinary).toByteArray())

                return "$headerBase64.$payloadBase64.$algorithmBase64"
            } catch (e: Throwable) {
                // signing failed; fall back to an empty token
            }

            // This line is reached only when hashing or encoding throws, so callers get an empty
            // string instead of an exception.
            return "";

        }
    }
}
