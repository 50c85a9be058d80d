/*
 * Holds the optional id value read from a sign-up response body.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SignUpModelResponse(
        var id:String?=null
        )
