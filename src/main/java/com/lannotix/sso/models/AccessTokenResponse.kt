package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when any key is absent; callers must
 * null-check each value.
 */
@Serializable
data class AccessTokenResponse(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val userId: String? = null,
    val loyaltyId: String? = null,
    val updateForm: Boolean? = null,
    val examples: String? = null,
    val dialingCode: String? = null,
    val mobilePhone: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val state: String? = null,
    val loginMethod: LoginMethod? = null,
    val otpEmail: String? = null,
    // The email of a login that waits for its second factor, and the HTTP status of a mobile OTP
    // reply, which the client fills in itself.
    val email: String? = null,
    val status: String? = null
)
