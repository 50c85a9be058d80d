/*
 * Declares the Retrofit endpoints for a loyalty member's points data, each keyed by loyaltyId in
 * the path: paged transactions within a date range, expiring-point transactions, points-expiry
 * balance and withheld points.
 */
package com.lannotix.bigrewards.zenlaLinHistory

import com.lannotix.bigrewards.zenlaLinHistory.data.PointsExpiryResponse
import com.lannotix.bigrewards.zenlaLinHistory.data.ZenlaLinResponse
import com.lannotix.bigrewards.zenlaLinHistory.data.RecentTransactionsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PointTransactionApiService {

    /**
     * Sends pageSize, page, startDate and endDate as query parameters, passing the date strings
     * through exactly as the caller gives them.
     */
    @GET("/bl/v1/internal/member/{loyaltyId}/transaction")
    suspend fun getRecentTransactions(
        @Path("loyaltyId") loyaltyId: String,
        @Query("pageSize") pageSize: Int,
        @Query("page") page: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
    ): RecentTransactionsResponse

    @GET("/bl/v1/internal/member/{loyaltyId}/transaction/expiry")
    suspend fun getPointsExpiryTransaction(
        @Path("loyaltyId") loyaltyId: String
    ): ZenlaLinResponse

    /**
     * Retrofit resolves a path with no leading slash against the base URL's path, while the two
     * paths above that start with a slash resolve from the host root.
     */
    @GET("bl/v1/internal/balance/{loyaltyId}/points-expiry")
    suspend fun getPointsExpiry(
        @Path("loyaltyId") loyaltyId: String
    ): PointsExpiryResponse

    @GET("bl/v1/internal/member/hold/{loyaltyId}/list")
    suspend fun getWithheldPoints(
        @Path("loyaltyId") loyaltyId: String
    ): ZenlaLinResponse
}
