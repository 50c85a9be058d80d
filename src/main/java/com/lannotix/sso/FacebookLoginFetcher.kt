/*
 * Logs in with a Facebook token. It exchanges the token through the SSO client, copies the reply
 * into a LoginResponse, and hands that to the shared login-success handling tagged as "facebook".
 */
package com.lannotix.sso

import android.content.SharedPreferences
import com.lannotix.sso.remote.login.model.LoginResponse
import com.lannotix.sso.remote.sociallogin.model.FacebookLoginRequest
import io.quateza.kmp.core.await

internal suspend fun SSOViewModel.loginViaFacebook(
    facebookLoginRequest: FacebookLoginRequest?,
    sharedPreferences: SharedPreferences?,
) {
    // A null request fails with an exception before any network call is made.
    if (facebookLoginRequest == null) {
        throw NullPointerException("Facebook Login Request cannot be null.")
    }
    val response = ssoClientManager.getAccessTokenByFacebookAuthentication(
        facebookLoginRequest.facebookAuthToken,
        facebookLoginRequest.optIn2FA,
        facebookLoginRequest.status,
    ).await()

    val loginResponse = LoginResponse(
        accessToken = response.accessToken,
        refreshToken = response.refreshToken,
        userId = response.userId,
        updateForm = response.updateForm ?: false,
        firstName = response.firstName,
        lastName = response.lastName,
        gender = response.gender,
        dialingCode = response.dialingCode,
        mobilePhone = response.mobilePhone,
        state = response.state,
    )

    // Without preferences the token exchange still happens, but the response is never passed on.
    if (sharedPreferences != null) {
        handleLoginSuccessResponse(loginResponse, sharedPreferences, "", "", "facebook")
    }
}
