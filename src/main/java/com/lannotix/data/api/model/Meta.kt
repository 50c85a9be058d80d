/*
 * Wraps the required integer version read from the response meta object.
 */
package com.lannotix.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Meta(
    @Json(name = "version") val version: Int
)
