/*
 * Declares a bodiless POST to the logout endpoint, returning a Retrofit call with no response
 * body.
 */
package com.lannotix.sso.remote.logout

import retrofit2.Call
import retrofit2.http.POST

interface LogoutApiService {
    @POST("auth/v2/logout")
    fun logout(): Call<Void>
}
