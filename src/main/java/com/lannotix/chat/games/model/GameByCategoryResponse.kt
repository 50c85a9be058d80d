/*
 * Wraps the GamesCategoryList entries that Moshi reads from the JSON key widgets.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GameByCategoryResponse(
    @Json(name ="widgets")
    val widgetList: List<GamesCategoryList>
)
