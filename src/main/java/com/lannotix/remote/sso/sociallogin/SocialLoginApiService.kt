/*
 * Retrofit endpoint that posts a Google login request as the body and yields one LoginResponse or
 * an error through a Single.
 */
package com.lannotix.remote.sso.sociallogin

import com.lannotix.remote.sso.login.model.LoginResponse
import com.lannotix.remote.sso.sociallogin.model.GoogleLoginRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface SocialLoginApiService {

    @POST("auth/v2/authorization/mobile/google")
    fun loginWithGoogle(@Body googleLoginRequest: GoogleLoginRequest): Single<LoginResponse>
}
