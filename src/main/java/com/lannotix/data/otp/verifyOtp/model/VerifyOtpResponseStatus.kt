/*
 * Wraps either a successful response or an error model. Each secondary constructor sets one of
 * them and leaves the other null.
 */
package com.lannotix.data.otp.verifyOtp.model

data class VerifyOtpResponseStatus(val response: VerifyOtpResponse? = null,
                                   val errorModel: VerifyOtpErrorModel? = null) {
    constructor(verifyOtpResponse: VerifyOtpResponse) : this(verifyOtpResponse, null)

    constructor(verifyOtpErrorModel: VerifyOtpErrorModel) : this(null, verifyOtpErrorModel)
}
