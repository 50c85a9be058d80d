/*
 * Serializable response holding one required token; decoding fails if the token is absent.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatorVerificationResponse(
    val authenticatorVerificationToken: String,
) {
    companion object
}
