/*
 * Holds the gid, token and url strings read from JSON, with Moshi generating the adapter.
 */
package com.lannotix.data.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamesInfo(
    @Json(name = "gid") val gid: String,
    @Json(name = "token") val token: String,
    @Json(name = "url") val url: String
)
