/*
 * Serializable payload with a required email, culture code and purpose.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class OTPGenerateByEmailRequestBody(
    val email: String,
    val cultureCode: String,
    val purpose: String
) {
    /**
     * The empty companion gives the converter extensions, such as fromJson, a receiver to attach
     * to.
     */
    companion object
}
