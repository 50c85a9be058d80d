/*
 * Holds the outcome of an OTP check: a response and an optional validation error, both null by
 * default.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import com.tallevel.litecore.models.OtpValidationError

@Keep
data class OtpVerifyData(
    val responseData: ResponseData? = null,
    val otpValidationError: OtpValidationError? = null
)
