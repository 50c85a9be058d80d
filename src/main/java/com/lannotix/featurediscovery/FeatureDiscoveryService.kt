package com.lannotix.featurediscovery

import com.lannotix.core.holder.ConstantHolder
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for interacting with the feature discovery API endpoints.
 *
 * This interface defines the contract for fetching feature discovery data from the server.
 *
 */
interface FeatureDiscoveryService {

    /**
     * Fetches feature discovery data from the API.
     *
     * This is a suspend function, making it callable only from a coroutine or another
     * suspend function.
     *
     * @param apikey The Stack API key for authorization, by default provided from
     * [ConstantHolder.getfeatureDiscoveryApiKey]. This is passed as a path parameter.
     * @param accessToken The access token for authorization, by default provided from
     * [ConstantHolder.getfeatureDiscoveryAccessToken]. This is passed as a header.
     * @param environment The target Stack environment, by default provided from
     * [ConstantHolder.getfeatureDiscoveryEnvironment].
     * This is passed as a query parameter.
     * @param jsonInput A [JSONObject] containing the request payload.
     * In this case, it's specified as a request body.
     * @return A [FeatureDiscoveryDetails] object parsed from the JSON response.
     * @see FeatureDiscoveryDetails for the expected structure of the response.
     */
    @POST("stacks/{apikey}")
    suspend fun getDiscoveryFeatureData(
        @Path("apikey") apikey: String = ConstantHolder.getfeatureDiscoveryApiKey(),
        @Header("access_token") accessToken: String = ConstantHolder.getfeatureDiscoveryAccessToken(),
        @Query("environment") environment: String = ConstantHolder.getfeatureDiscoveryEnvironment(),
        @Body jsonInput: JSONObject
    ): FeatureDiscoveryDetails?

    // Same endpoint as above, parsed into a FeatureDiscoveryResponse.
    @POST("stacks/{apikey}")
    suspend fun getFeatureDiscoveryV3Data(
        @Path("apikey") apikey: String,
        @Header("access_token") accessToken: String,
        @Query("environment") environment: String,
        @Body jsonInput: JSONObject
    ): FeatureDiscoveryResponse?

    // Same endpoint as above, parsed into an OnboardingResponse.
    @POST("stacks/{apikey}")
    suspend fun getOnboardingData(
        @Path("apikey") apikey: String,
        @Header("access_token") accessToken: String,
        @Query("environment") environment: String,
        @Body jsonInput: JSONObject
    ): OnboardingResponse?
}
