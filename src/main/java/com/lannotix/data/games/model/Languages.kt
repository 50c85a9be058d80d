/*
 * A language entry whose three text fields use capitalised JSON keys.
 */
package com.lannotix.data.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Languages(
    @Json(name = "Code")
    val code: String,
    @Json(name = "Title")
    val title: String,
    @Json(name = "Description")
    val description: String
)
