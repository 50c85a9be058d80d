/*
 * Declares the Retrofit endpoints for the rewards member service: a member profile lookup in a
 * given currency and a paged, date-bounded transaction history. Both are suspend calls that take
 * the Authorization value from the caller on every request. The companion picks the base URL at
 * call time from the production flag, so a client must be built with getBaseUrl() before either
 * call works.
 */
package com.lannotix.bigrewards.zenlaLinHistory.source

import com.lannotix.bigrewards.zenlaLinHistory.data.RecentTransactionsResponse
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

// internal, as the sso model that it returns is.
internal interface BigRewardsApiService {

    /**
     * Leading slash makes the path absolute, so it replaces any path segment in the base URL.
     */
    @GET("/api/v1/member/profile")
    suspend fun getMemberProfile(
        @Header("Authorization") apiKey: String,
        @Query("currency")currency:String
    ): MemberProfileResponse

    @GET("/api/v1/member/transactionInfo")
    suspend fun getRecentTransactions(
        @Header("Authorization") apiKey: String,
        @Query("pageSize") pageSize:Int,
        @Query("page") page: Int,
        @Query("startDate") startDate:String,
        @Query("endDate") endDate:String
    ): RecentTransactionsResponse

    companion object {
         /**
          * Read on every call, so a client built before CoreManager.isProduction changes keeps its
          * old host.
          */
         fun getBaseUrl() = if (CoreManager.isProduction) SecretsHolder.bigRewardsProductionUrl else SecretsHolder.bigRewardsStagingUrl
     }

}
