/*
 * Declares the Bounce checkout call, which sends the request object as the body of a POST and
 * emits one response.
 */
package com.lannotix.remote.bounce

import com.lannotix.data.bounce.model.BounceDeepLinkRequest
import com.lannotix.data.bounce.model.BounceDeepLinkResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface BounceAPIService {
    @POST("/bounce-api/bounce/checkout")
    fun checkout(@Body request: BounceDeepLinkRequest) : Single<BounceDeepLinkResponse>
}
