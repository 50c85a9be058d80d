/*
 * Holds the decoded top-level payload: the widget sections found under the JSON key "widgets".
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MostPlayedGameByWidgetResponse(
    @Json(name = "widgets")
    val widgetList: List<MostPlayedGamesWidgetList>
)
