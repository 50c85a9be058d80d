/*
 * Retrofit endpoint that posts a persistent-login request body to the mobile sessions path and
 * returns the parsed response.
 */
package com.lannotix.remote.persistentLogin

import com.lannotix.data.persistentLogin.model.PersistentLoginAPIRequest
import com.lannotix.data.persistentLogin.model.PersistentLoginAPIResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PersistentLoginAPIService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL.
     */
    @POST("/mobile_sessions")
    fun postSession(
        @Body request: PersistentLoginAPIRequest?
    ): Single<PersistentLoginAPIResponse>
}
