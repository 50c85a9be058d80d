/*
 * Declares the Retrofit endpoint that posts a Bounce deep-link request as the JSON body and
 * suspends until the decoded response arrives.
 */
package com.lannotix.postbooking.bounce

import com.lannotix.postbooking.bounce.model.BounceDeepLinkRequest
import com.lannotix.postbooking.bounce.model.BounceDeepLinkResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BounceAPIService {
    @POST("/bounce-api/bounce/checkout")
    suspend fun getBounceDeepLink(@Body bounceDeepLinkRequest: BounceDeepLinkRequest): BounceDeepLinkResponse
}
