/*
 * Holds the referral intro's icon URL and text, and JSON must supply both.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Referralintro(
    @Json(name = "iconUrl") val iconUrl: String,
    @Json(name = "text") val text: String
)
