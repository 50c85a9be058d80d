/*
 * Wraps PointTransactionApiService, which is injected through Koin, and bounds every request with
 * a 60-second coroutine timeout. For three of the calls, a timeout or network error propagates to
 * the caller. The withheld-points call instead catches any exception, logs its message to
 * Crashlytics and returns null.
 */
package com.lannotix.bigrewards.zenlaLinHistory

import com.lannotix.bigrewards.zenlaLinHistory.data.PointsExpiryResponse
import com.lannotix.bigrewards.zenlaLinHistory.data.ZenlaLinResponse
import com.lannotix.bigrewards.zenlaLinHistory.data.RecentTransactionsResponse
import com.lannotix.core.utils.CrashlyticsHolder
import kotlinx.coroutines.withTimeout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class PointTransactionRepository : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so a PointTransactionApiService binding must be
     * registered before any method runs.
     */
    private val apiService: PointTransactionApiService by inject()

    /**
     * Shared by every request: 60000 ms is 60 seconds.
     */
    private val networkTimeoutInMillisecond = 60000L

    suspend fun getRecentTransaction(
        loyaltyId: String,
        page: Int,
        pageSize: Int,
        startDate: String,
        endDate: String,
    ): RecentTransactionsResponse {
        return withTimeout(networkTimeoutInMillisecond) {
            // Passes arguments in the service's order, with pageSize before page, which differs
            // from this method's parameter order.
            apiService.getRecentTransactions(
                loyaltyId,
                pageSize,
                page,
                startDate,
                endDate,
            )
        }
    }

    suspend fun getPointsExpiryTransaction(loyaltyId: String): ZenlaLinResponse {
        return withTimeout(networkTimeoutInMillisecond) {
            apiService.getPointsExpiryTransaction(
                loyaltyId,
            )
        }
    }

    suspend fun getPointsExpiry(loyaltyId: String): PointsExpiryResponse {
        return withTimeout(networkTimeoutInMillisecond) {
            apiService.getPointsExpiry(loyaltyId)
        }
    }

    suspend fun getWithheldPoints(loyaltyId: String): ZenlaLinResponse? {
        return try {
            withTimeout(networkTimeoutInMillisecond) {
                apiService.getWithheldPoints(loyaltyId)
            }
        } catch (e: Exception) {
            // A null message is logged as an empty string, and no exception, including a timeout,
            // reaches the caller.
            CrashlyticsHolder.logException(e.message ?: "")
            null
        }
    }
}
