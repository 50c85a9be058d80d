/*
 * Request body with a Google token, client id and two-factor opt-in flag.
 */
package com.lannotix.remote.sso.sociallogin.model

data class GoogleLoginRequest(
    val googleAuthToken: String,
    val googleClientId: String,
    val optIn2FA: Boolean
)
