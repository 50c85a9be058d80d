/*
 * Serializable request body carrying a Google auth token, client id, two-factor opt-in and
 * optional status.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class GoogleAuthenticationRequestBody(
    val googleAuthToken: String,
    val googleClientId: String,
    val optIn2FA: Boolean,
    val status: String? = null,

) {
    companion object
}
