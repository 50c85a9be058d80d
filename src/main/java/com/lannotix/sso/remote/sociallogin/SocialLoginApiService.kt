/*
 * Retrofit endpoints that exchange a Google or Facebook sign-in payload for the shared
 * LoginResponse. Both are suspend calls that send their request object as the JSON body.
 */
package com.lannotix.sso.remote.sociallogin

import com.lannotix.sso.remote.login.model.LoginResponse
import com.lannotix.sso.remote.sociallogin.model.FacebookLoginRequest
import com.lannotix.sso.remote.sociallogin.model.GoogleLoginRequest

import retrofit2.http.Body
import retrofit2.http.POST

interface SocialLoginApiService {

    @POST("auth/v2/authorization/mobile/google")
    suspend fun googleLogin(
        @Body googleLoginRequest: GoogleLoginRequest
    ): LoginResponse

    @POST("auth/v2/authorization/mobile/facebook")
    suspend fun facebookLogin(
        @Body facebookLoginRequest: FacebookLoginRequest
    ): LoginResponse

}
