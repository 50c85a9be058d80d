/*
 * Declares the Retrofit calls for the rewards member profile and the goal tracker. It picks
 * production or staging endpoints from SecretsHolder values according to CoreManager.isProduction.
 */
package com.lannotix.sso.remote.rewards

import com.lannotix.core.CoreManager
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse
import com.lannotix.sso.remote.rewards.models.RewardsGoalTrackerRequest
import com.lannotix.sso.remote.rewards.models.RewardsGoalTrackerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

internal interface RewardsApiService {

    @GET("/api/v1/member/profile")
    suspend fun getMemberProfile(
        @Header("Authorization") apiKey: String,
        @Query("currency") currency: String,
    ): MemberProfileResponse

    /**
     * No fixed path: the caller passes the full URL, such as rewardsGoalTrackerUrl. The raw
     * Response is returned, so non-2xx statuses come back as data rather than as an HttpException.
     */
    @POST
    suspend fun getRewardsGoalTracker(
        @Url url: String,
        @Body rewardsGoalTrackerRequest: RewardsGoalTrackerRequest?,
    ): Response<RewardsGoalTrackerResponse>

    companion object {
        fun getRewardsBaseUrl(): String? = if (CoreManager.isProduction) {
            SecretsHolder.rewardsBaseUrlProduction
        } else {
            SecretsHolder.rewardsBaseUrlStaging
        }

        // Recomputed on every read, so it follows the current environment flag; the path suffix is
        // appended with no separator added.
        val rewardsGoalTrackerUrl: String
            get() = (if (CoreManager.isProduction) SecretsHolder.rewardsGoalTrackerBaseUrlProduction
            else SecretsHolder.rewardsGoalTrackerBaseUrlStaging) + "rewards/progress"
    }
}
