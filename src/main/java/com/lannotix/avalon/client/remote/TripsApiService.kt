/*
 * Declares the trips fetch; the companion resolves the trips host, preferring a non-empty provided
 * host over the environment default.
 */
package com.lannotix.avalon.client.remote

import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment

interface TripsApiService {
    companion object {
        fun getHostOrProvided(environment: Environment?, providedHost: String?): String {
            // If providedHost is null or empty, STAGING gets one host and any other environment,
            // null included, gets the else host.
            return if (!providedHost.isNullOrEmpty()) providedHost
            else when (environment) {
                Environment.STAGING -> "customerjourney.lannotix.com"
                else -> "customerjourney.stgairasia.com"
            }
        }
    }

    /**
     * Fetch Trips
     */
    suspend fun fetchTrips(locale: String, currency: String): HttpResponse
}
