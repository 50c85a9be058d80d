/*
 * Turns one balance request into a Balance: errors thrown by the request go through
 * handleFailedFetchBalance, non-success statuses become a logged ClientException, and the body is
 * parsed in either of two formats.
 */
package com.lannotix.payment.client.repositories

import com.lannotix.payment.models.Balance
import com.lannotix.payment.models.BalanceResponse
import com.lannotix.payment.models.BalanceResponseV2
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the BriraZo balance for balanceKey, then caches and publishes it, in that order.
 */
internal class FetchBriraZoBalanceTask(
    private val repository: PaymentClientRepository,
    private val balanceKey: String,
) {

    suspend operator fun invoke(scope: CoroutineScope): Balance {
        val res = try {
            repository.apiService.fetchBriraZoBalance(balanceKey)
        } catch (e: Throwable) {
            // The mapped exception is thrown, so nothing is cached or emitted when the request
            // fails.
            throw repository.handleFailedFetchBalance(e)
        }

        if (!res.status.isSuccess()) {
            ClientException("Failed ot fetch brirazo balance, status: ${res.status}")
                .also {
                    with(Log) { scope.logError(it) }
                }
                .also {
                    throw it
                }
        }
        // Falls back to the V2 response format when the first one can't be parsed
        val balance = try {
            Balance.fromBalanceResponse(res.body<BalanceResponse>())
        } catch (e: Throwable) {
            // The first parse failure is reported to ClientException's listener and logged before
            // the V2 retry; a V2 failure propagates uncaught.
            ClientException.listener.invoke(e)
            Log.e("PaymentClientManager", e)
            Balance.fromBalanceResponse(res.body<BalanceResponseV2>())
        }

        // Cached first, so anything reacting to the emit below can already read this value from
        // settingsManager.
        repository.settingsManager.briraZoBalance = balance
        repository.briraZoBalanceFlow.emit(balance)
        return balance
    }
}
