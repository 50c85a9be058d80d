/*
 * Declares the Retrofit endpoint that posts a RecommendationRequest and returns grouped
 * recommendation data, plus an Error wrapper that reads the status code and server message from an
 * HttpException.
 */
package com.lannotix.homepage.source

import com.lannotix.homepage.model.RecommendationGroupedDataV2
import com.lannotix.homepage.model.RecommendationRequest
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface RecommendationsApiService {

    data class Error(
        val e: HttpException,
    ) : Throwable() {

        val code get() = e.code().toString()

        /**
         * Reads the error body and returns its "errorMessage" field, an empty string if the field
         * is absent, or null if there is no body or it is not a JSON object.
         */
        val description: String?
            get() = e.response()?.errorBody()?.string()?.let { responseBody ->
                try {
                    JSONObject(responseBody).optString("errorMessage")
                } catch (e: Exception) { null }
            }
    }

    /**
     * Content-Type defaults to JSON, so callers pass only the SSO headers and the body.
     */
    @Headers("CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000")
    @POST("v4/recommendations/")
    suspend fun getRecommendationData(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("Authorization") authorization: String,
        @Header("sso-api-key") apiKey: String,
        @Header("sso-client-id") clientId: String,
        @Body recommendationRequest: RecommendationRequest
    ): RecommendationGroupedDataV2

}
