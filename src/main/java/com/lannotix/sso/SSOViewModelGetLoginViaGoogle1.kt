/*
 * Exchanges a Google sign-in token for SSO access tokens, repackages the token response as a
 * LoginResponse and passes it on to handleLoginSuccessResponse tagged as a google login.
 */
package com.lannotix.sso

import android.content.SharedPreferences
import com.lannotix.sso.remote.login.model.LoginResponse
import com.lannotix.sso.remote.sociallogin.model.GoogleLoginRequest
import io.quateza.kmp.core.await

internal suspend fun SSOViewModel.loginViaGoogle(googleLoginRequest: GoogleLoginRequest?, preferences: SharedPreferences?) {
    // A null request fails here, before any token call is made.
    val request = googleLoginRequest ?: throw NullPointerException("Google Login Request cannot be null.")
    val deferred = ssoClientManager.getAccessTokenByGoogleAuthentication(
        request.googleAuthToken,
        request.googleClientId,
        request.optIn2FA,
        request.status
    )
    val accessTokenResponse = deferred.await()
    val loginResponse = LoginResponse(
        accessTokenResponse.accessToken,
        accessTokenResponse.refreshToken,
        accessTokenResponse.userId,
        updateForm = accessTokenResponse.updateForm ?: false,
        firstName = accessTokenResponse.firstName,
        lastName = accessTokenResponse.lastName,
        gender = accessTokenResponse.gender,
        dialingCode = accessTokenResponse.dialingCode,
        mobilePhone = accessTokenResponse.mobilePhone,
        state = accessTokenResponse.state
    )
    // Without preferences the built response is dropped and nothing further happens.
    preferences?.let {
        handleLoginSuccessResponse(loginResponse, it, "", "", "google")
    }
}
