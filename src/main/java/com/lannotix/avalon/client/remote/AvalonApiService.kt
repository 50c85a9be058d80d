/*
 * Declares the Avalon network calls, each returning the raw HttpResponse for the caller to read,
 * plus a companion that picks the default Avalon host from an Environment.
 */
package com.lannotix.avalon.client.remote

import com.lannotix.avalon.models.Order

import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment

interface AvalonApiService {
    /**
     * Fetches the given action link url with a GET request
     */
    suspend fun fetchActionLink(url: String): HttpResponse

    /**
     * Fetch Orders
     */
    suspend fun fetchOrders(
        local: String,
        types: List<Order.TYPE?>?,
        startDate: String?,
        endData: String?,
        fulfilmentTime: Order.FulfillmentTime?,
        pastOrdersUpTo1YearFilterLimit: String?
    ): HttpResponse


    companion object {

        fun getAvalonHost(
            environment: Environment?
        ) = when (environment) {
            // Only STAGING selects this host; every other value, null included, falls to the else
            // branch.
            Environment.STAGING -> "avalon.lannotix.com"
            else -> "avalon.stgairasia.com"
        }
    }
}
