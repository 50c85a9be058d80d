/*
 * Carries a Facebook token and two-factor opt-in flag, with optional status.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class FacebookAuthenticationRequestBody (

    val facebookAuthToken: String,

    val optIn2FA: Boolean,

    val status: String? = null
)
