/*
 * Serializable request payload of dialing code, phone number and culture code, each optional and
 * defaulting to null.
 */
package com.lannotix.sso.models

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OTPGenerateForPhoneUpdateRequestBody(
    val dialingCode: String? = null,
    val phoneNumber: String? = null,
    val cultureCode: String? = null
)
