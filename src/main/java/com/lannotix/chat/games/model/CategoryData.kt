/*
 * JSON model for a game category with icon, id and title, all required non-null strings.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CategoryData(
    @Json(name = "icon") val icon: String,
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String
)
