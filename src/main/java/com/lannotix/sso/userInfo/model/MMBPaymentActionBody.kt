/*
 * JSON-mapped body with an optional culture code, a required mobile flag and required SsoDetails;
 * Keep stops the class from being shrunk away.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MMBPaymentActionBody(
    @Json(name = "cultureCode") val cultureCode: String?,
    @Json(name = "isMobile") val isMobile: Boolean,
    @Json(name = "ssoDetails") val ssoDetails: SsoDetails
)
