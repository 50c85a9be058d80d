/*
 * Declares a Retrofit POST that sends a recommendation request body with auth and SSO headers and
 * returns grouped recommendations.
 */
package com.lannotix.recommendations

import com.lannotix.homepage.model.RecommendationGroupedList
import com.lannotix.homepage.model.RecommendationRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface RecommendationsService {

    /**
     * Content-Type defaults to JSON, so callers pass only credentials and the body.
     */
    @POST("v3/recommendations/")
    suspend fun getRecommendationData(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("Authorization") authorization: String,
        @Header("sso-api-key") apiKey: String,
        @Header("sso-client-id") clientId: String,
        @Body recommendationRequest: RecommendationRequest
    ): RecommendationGroupedList

}
