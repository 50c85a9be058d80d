/*
 * Pairs an OTP response with an error model; each secondary constructor sets one of them and
 * leaves the other null.
 */
package com.lannotix.data.otp.generateOtp.model

class GenerateOtpResponseStatus(
    val response: GenerateOtpResponse? = null,
    val errorModel : GenerateOtpErrorModel?  = null
) {
    constructor(generateOtpResponse: GenerateOtpResponse) : this(generateOtpResponse, null)
    constructor(generateOtpErrorModel: GenerateOtpErrorModel) : this(null, generateOtpErrorModel)
}
