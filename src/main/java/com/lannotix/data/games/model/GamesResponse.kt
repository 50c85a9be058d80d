/*
 * Maps a games JSON object with capitalised keys onto Kotlin properties, the Files key becoming
 * file, with Moshi generating the adapter.
 */
package com.lannotix.data.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamesResponse(
    @Json(name = "ID") val id: String,
    @Json(name = "CoverImage") val coverImage: String,
    @Json(name = "Files") val file: String,
    @Json(name = "Orientation") val orientation: Int,
    @Json(name = "Languages") val languages: List<Languages>
)
