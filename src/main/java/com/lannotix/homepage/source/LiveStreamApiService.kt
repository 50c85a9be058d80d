/*
 * Retrofit interface whose suspending GET on the live path returns a LivemallResponse.
 */
package com.lannotix.homepage.source

import com.lannotix.homepage.model.LivemallResponse
import retrofit2.http.GET

interface LiveStreamApiService {
    @GET("live")
    suspend fun getLiveStreamResponse(): LivemallResponse
}
