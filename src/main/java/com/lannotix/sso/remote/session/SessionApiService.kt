/*
 * Declares two GET requests to one by-origin client config endpoint: a plain Call without headers,
 * and a suspending variant that sends the given value as the Origin header.
 */
package com.lannotix.sso.remote.session

import com.lannotix.sso.remote.session.model.ClientKeyResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface SessionApiService {
    @Deprecated("")
    @GET("config/v2/clients/by-origin")
    fun getClientKey(): Call<ClientKeyResponse>

    @Deprecated("")
    @GET("config/v2/clients/by-origin")
    suspend fun fetchApiKey(@Header("Origin") origin: String): ClientKeyResponse
}
