/*
 * Fetches a BriraZo uid token for uidKey, stores it in settingsManager and returns it; a
 * non-success HTTP status is logged through the caller's scope, then thrown.
 */
package com.lannotix.payment.client.repositories

import com.lannotix.payment.client.models.BriraZoUidTokenResponse
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineScope

internal class BriraZoUidTokenTask(
    private val repository: PaymentClientRepository,
    private val uidKey: String,
) {

    suspend operator fun invoke(scope: CoroutineScope): String? {
        val res = repository.apiService.fetchUidToken(uidKey)
        // The body is read only on success; a 404, for example, throws here, so settings keep
        // their previous token.
        if (!res.status.isSuccess()) {
            ClientException("Failed ot fetch uid token, status: ${res.status}")
                .also {
                    with(Log) { scope.logError(it) }
                }
                .also {
                    throw it
                }
        }
        val token = res.body<BriraZoUidTokenResponse>().token
        repository.settingsManager.briraZoUidToken = token
        return token
    }

}
