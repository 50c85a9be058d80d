package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Represents the request body for the OTP request.
 *
 * @property dialingCode Dialing Code
 * @property phoneNumber Phone Number
 * @property cultureCode Culture Code
 */
@Serializable
data class RequestOtpBody(
    val dialingCode: String,
    val phoneNumber: String,
    val cultureCode: String? = null
)
