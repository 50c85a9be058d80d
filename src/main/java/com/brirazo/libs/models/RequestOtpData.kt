/*
 * Bundles an OTP request's response, error, mobile number, and resend and success flags. All
 * fields default to null, so a null flag means unset rather than false.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.OtpRequestError

@Keep
data class RequestOtpData(
    val responseData: ResponseData? = null,
    val otpRequestErrorStates: OtpRequestError? = null,
    val mobileNumber: String? = null,
    val isResend: Boolean? = null,
    val isOtpSuccess: Boolean? = null
)
