/*
 * Retrofit endpoint that fetches a user's travel document as one SolleBexResponse.
 */
package com.lannotix.remote.sso.solleBex

import com.lannotix.remote.sso.solleBex.model.SolleBexResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface SolleBexApiService {

    /**
     * The user id fills the {sso-user-id} path segment.
     */
    @GET("um/v2/users/{sso-user-id}/travel-doc")
    fun getSolleBex(@Path("sso-user-id") userId: String): Single<SolleBexResponse>

}
