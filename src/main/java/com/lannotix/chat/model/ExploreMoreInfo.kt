package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five fields are required, non-null strings. The JSON names equal the property names.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ExploreMoreInfo(
    @Json(name = "imageURL") val imageURL: String,
    @Json(name = "title") val title: String,
    @Json(name = "id") val id: String,
    @Json(name = "routing") val routing: String,
    @Json(name = "version") val version: String
) {
    companion object
}
