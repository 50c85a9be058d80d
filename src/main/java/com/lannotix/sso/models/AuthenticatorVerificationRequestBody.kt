/*
 * Serializable request body; every field is optional and defaults to null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatorVerificationRequestBody(
    val verificationAuthenticationResponse: AuthenticatePasskeyResponse? = null,
    val updateForm: Boolean? = null,
    val loyaltyId: String? = null,
    val status: String? = null,
) {

    /**
     * Empty companion serves as the receiver for the fromJson and array converter extensions.
     */
    companion object {}
}
