/*
 * Result of a signed-in verification: success carries Unit with no error, and failure carries the
 * error model.
 */
package com.lannotix.data.otp.verifyOtp.model

data class LoggedInUserVerifyOtpResponseStatus(
    val response: Unit,
    val errorModel: VerifyOtpErrorModel? = null
) {
    constructor(verifyOtpResponse: Unit) : this(verifyOtpResponse, null)
    constructor(verifyOtpErrorModel: VerifyOtpErrorModel) : this(Unit, verifyOtpErrorModel)
}
