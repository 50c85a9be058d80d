/*
 * Holds one record read from JSON with capitalized keys; the key "Files" maps to the singular file
 * property, and Languages holds nested objects.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GamesResponse(
    @Json(name = "ID") val id: String,
    @Json(name = "CoverImage") val coverImage: String,
    @Json(name = "Files") val file: String,
    @Json(name = "Orientation") val orientation: Int,
    @Json(name = "Languages") val languages: List<Languages>,
)
