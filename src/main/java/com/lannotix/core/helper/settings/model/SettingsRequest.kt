/*
 * Settings request body holding a version number and three text fields, each read and written by
 * Moshi under a same-named JSON key.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SettingsRequest(
    @Json(name = "version") val version: Int,
    @Json(name = "language") val language: String,
    @Json(name = "country") val country: String,
    @Json(name = "platform") val platform: String
)
