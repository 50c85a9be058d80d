/*
 * Serializable payload for a password reset request; only email is required and the other fields
 * default to null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequestBody(
        val email: String,
        val emailLanguageCode: String? = null,
        val mobilePhone: String? = null,
        val dialingCode: String? = null,
        val otp: String? = null
) {
    /**
     * Empty companion serves as the receiver for the `object` factory and JSON extension
     * functions.
     */
    companion object
}
