/*
 * Request body carrying a version number plus language, country and platform strings, all four
 * required and non-null when read back.
 */
package com.lannotix.settings.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SettingsRequest(
    @Json(name = "version") val version: Int,
    @Json(name = "language") val language: String,
    @Json(name = "country") val country: String,
    @Json(name = "platform") val platform: String
)
