/*
 * JSON model for a game in a category list, mapping capitalised keys CoverImage, Languages and ID
 * to required properties.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ActionCategoryList(
    @Json(name = "CoverImage") val coverImage: String,
    @Json(name = "Languages") val languages: List<Languages>,
    @Json(name = "ID") val gameId: String
)
