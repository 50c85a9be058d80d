/*
 * Retrofit endpoint that fetches a JSON object from any full URL.
 */
package com.lannotix.rn.api

import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Url

interface LottieApiService {
    @GET
    suspend fun getLottieJson(@Url url: String): JSONObject
}
