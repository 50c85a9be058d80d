/*
 * Settings payload with an optional Meta block and a free-form settings map, both defaulting to
 * null.
 */
package com.lannotix.settings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsResponse(
    @Json(name = "Meta") val meta: Meta? = null,
    @Json(name = "settings") val settings: Map<String, Any?>? = null
)
