/*
 * Declares the stations fetch and, in the companion, the default host chosen by environment, which
 * StationsApiServiceImpl uses when no client host is given.
 */
package com.lannotix.avalon.client.remote

import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment

interface StationsApiService {
    companion object {
        fun getHost(environment: Environment?): String {
            return when (environment) {
                // STAGING maps to one host; null and every other environment fall to the else
                // branch.
                Environment.STAGING -> "static.lannotix.com"
                else -> "static.stgairasia.com"
            }
        }
    }

    /**
     * Fetch Stations
     */
    suspend fun fetchStations(local: String): HttpResponse
}
