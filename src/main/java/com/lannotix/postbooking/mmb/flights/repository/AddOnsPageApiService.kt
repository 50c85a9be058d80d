/*
 * Retrofit declaration of a suspending POST to api/deeplink/encryptdeeplink, sending the given
 * headers and the request as the converted body and returning a nullable response.
 */
package com.lannotix.postbooking.mmb.flights.repository

import com.lannotix.postbooking.mmb.flights.model.AddOnsPageDeepLinkRequest
import com.lannotix.postbooking.mmb.flights.model.AddOnsPageDeepLinkResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AddOnsPageApiService {

    @POST("api/deeplink/encryptdeeplink")
    suspend fun getAddonsPageDeepLink(@HeaderMap headers: Map<String, String>, @Body addOnPageDeepLinkRequest: AddOnsPageDeepLinkRequest): AddOnsPageDeepLinkResponse?


}
