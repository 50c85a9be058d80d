/*
 * Declares the Retrofit endpoints for a user's travel document, both at the same path. GET reads
 * the document and PATCH sends a partial update body; both return a nullable SolleBexResponse.
 */
package com.lannotix.sso.solleBex

import com.lannotix.sso.solleBex.model.SolleBexResponse
import com.lannotix.sso.solleBex.model.UpdateSolleBexRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface SolleBexApiService {

    /**
     * The ssoid argument fills the sso-user-id path segment.
     */
    @Deprecated("Use Account.solleBex")
    @GET("um/v2/users/{sso-user-id}/travel-doc")
    suspend fun getUserInfo(@Path("sso-user-id") ssoid: String): SolleBexResponse?

    @Deprecated("No use of partial updates of sollebex and emergency in SDK, it is done through profile")
    @PATCH("um/v2/users/{sso-user-id}/travel-doc")
    suspend fun updateSolleBex(@Path("sso-user-id") ssoid: String, @Body updateRequestBody: UpdateSolleBexRequest): SolleBexResponse?

}
