/*
 * Verifies a Google ID token, then starts the Google login with the token's audience and the
 * stored login settings.
 */
package com.lannotix.sso

import io.quateza.kmp.core.await

internal suspend fun SSOViewModel.getGoogleToken(googleIdToken: String?) {
    // A null ID token skips verification, so the login receives a null audience.
    val token = if (googleIdToken == null) {
        null
    } else {
        ssoClientManager.verifyGoogleIdToken(googleIdToken).await()
    }
    val isOtpEnabled =
        preferenceHelper.isEnabledOtpFromSsoPublic
    getLoginViaGoogle(
        googleIdToken,
        token?.aud,
        preferenceHelper.sharedPreference,
        activateAccountLiveData.value ?: false,
        isOtpEnabled
    )
}
