/*
 * Declares the payment endpoints that take a caller-supplied access token (balance, balances,
 * link, unlink and UID token), each returning the raw HttpResponse. A companion maps the
 * environment to the service host.
 */
package com.lannotix.payment.client.remote

import com.lannotix.payment.client.models.BriraZoLinkRequest
import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment

internal interface PaymentApiService {

    suspend fun fetchBriraZoBalance(
        accessToken: String,
    ): HttpResponse

    suspend fun fetchBriraZoBalances(
        accessToken: String,
    ): HttpResponse

    suspend fun unLinkBriraZo(
        accessToken: String,
    ): HttpResponse

    suspend fun linkBriraZo(
        accessToken: String,
        briraZoLinkRequest: BriraZoLinkRequest,
    ): HttpResponse

    suspend fun fetchUidToken(
        accessToken: String,
    ): HttpResponse

    companion object {
        /**
         * Only STAGING selects the staging host; every other value, including null, gets the
         * default host.
         */
        fun getHost(environment: Environment?): String {
            return when (environment) {
                Environment.STAGING -> "payment-api.staging.example"
                else -> "payment-api.example"
            }
        }
    }
}
