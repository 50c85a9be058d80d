/*
 * Serializable set of authenticator selection options; every field defaults to null, so missing
 * JSON keys still decode.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatorSelection(
    val authenticatorAttachment: String? = null,
    val requireResidentKey: Boolean? = null,
    val residentKey: String? = null,
    val userVerification: String? = null
)
