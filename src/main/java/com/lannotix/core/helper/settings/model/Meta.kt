/*
 * Wraps one optional integer read from the JSON key Version, defaulting to null.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "Version") val version: Int? = null
)
