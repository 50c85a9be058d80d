package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Decoding fails unless mobileOtpAuthToken is present, since it has no default.
 */
@Serializable
public data class VerificationByPhoneResponse(
    /**
     * The mobile OTP auth token.
     */
    val mobileOtpAuthToken: String,
) {
    /**
     * Empty companion that the converter extensions attach to.
     */
    public companion object
}
