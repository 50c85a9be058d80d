/*
 * JSON-mapped response holding one required url string; Keep stops the class from being shrunk
 * away.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MMBPaymentResponse(
    @Json(name = "url") val url: String
)
