/*
 * Serializable request body carrying a dialing code and phone number, with a toString that names
 * each field.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class VerificationRequiredRequestBody(
    val dialingCode: String,
    val phoneNumber: String
) {
    /**
     * Lists both fields by name in declaration order.
     */
    override fun toString(): String {
        return "VerificationRequiredRequestBody(" +
                "dialingCode=$dialingCode, " +
                "phoneNumber=$phoneNumber" +
                ")"
    }
}
