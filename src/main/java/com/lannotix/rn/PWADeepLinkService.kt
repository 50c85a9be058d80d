/*
 * Declares the POST to encryptdeeplink, sending the request model as the body with caller-supplied
 * headers and decoding the url response.
 */
package com.lannotix.rn

import com.lannotix.rn.models.PWADeepLinkRequestModel
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PWADeepLinkService {

    @POST("encryptdeeplink")
    suspend fun getPWADeepLinkUrl(
        @Body pwaDeepLinkRequestRequestModel: PWADeepLinkRequestModel,
        @HeaderMap headers: Map<String, String>
    ): PWADeepLinkResponse
}
