/*
 * Holds the optional numeric Version read from a settings JSON object.
 */
package com.lannotix.settings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "Version") val version: Int?
)
