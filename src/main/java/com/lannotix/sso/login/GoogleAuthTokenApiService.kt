/*
 * Retrofit GET that looks up an id_token on the tokeninfo path, returning a nullable
 * GoogleAuthToken.
 */
package com.lannotix.sso.login

import retrofit2.http.GET
import retrofit2.http.Query

internal interface GoogleAuthTokenApiService {

    @GET("oauth2/v3/tokeninfo")
    suspend fun getAuthToken(@Query("id_token") idToken: String): GoogleAuthToken?

}
