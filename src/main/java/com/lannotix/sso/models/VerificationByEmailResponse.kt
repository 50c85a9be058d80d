package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Decoding fails unless emailOtpAuthToken is present, since it has no default.
 */
@Serializable
public data class VerificationByEmailResponse(
    /**
     * The email OTP auth token.
     */
    val emailOtpAuthToken: String,
) {
    /**
     * Empty companion that the converter extensions attach to.
     */
    public companion object
}
