/*
 * Retrofit endpoint that posts a logout and expects no response body.
 */
package com.lannotix.remote.sso.logout

import retrofit2.Call
import retrofit2.http.POST

interface LogoutApiService {

    @POST("auth/v2/logout")
    fun logout(): Call<Void>
}
