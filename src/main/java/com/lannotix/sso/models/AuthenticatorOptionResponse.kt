/*
 * Serializable passkey options reply whose fields all default to null, so any may be absent.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatorOptionResponse (
    val updateForm: Boolean? = null,
    val userId: String? = null,
    val loyaltyId: String? = null,
    val options: AuthenticatePasskeyRequestPublicKey? = null
)
