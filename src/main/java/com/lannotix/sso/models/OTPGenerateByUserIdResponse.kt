/*
 * Response with an optional OTP and creation time, both null when absent.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class OTPGenerateByUserIdResponse(
    val otp: String? = null,
    val createdAt: String? = null
) {
    companion object
}
