package com.lannotix.sso.otp.data.verifyOtp.model

import androidx.annotation.Keep

/**
 * Result of the verify OTP call from SSO service.
 *
 * Holds either the parsed verify OTP response or the error model.
 *
 * @property response Verify otp body response including the access token, refresh token and user id.
 * @property errorModel The error model when the response is not successful.
 */@Keep
data class VerifyOtpResponseStatus(
    val response: VerifyOtpResponse? = null,
    val errorModel: VerifyOtpErrorModel?= null,
) {
    /**
     * Each secondary constructor sets exactly one of response or errorModel. The primary
     * constructor also allows both or neither.
     */
    constructor(verifyOtpResponse: VerifyOtpResponse): this(verifyOtpResponse, null)
    constructor(verifyOtpErrorModel: VerifyOtpErrorModel): this(null, verifyOtpErrorModel)
}
