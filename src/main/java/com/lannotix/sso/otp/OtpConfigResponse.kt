/*
 * Models the OTP config payload as two nested Configs read from hyphenated keys; the inherited
 * Configs fields stay null.
 */
package com.lannotix.sso.otp

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OtpConfigResponse(
    @Json(name = "phone-verification")
    val phoneVerification: Configs? = null,
    @Json(name = "sms-service-provider")
    val smsServiceProvider: Configs? = null
) : Configs()
