/*
 * Describes one widget section: its type, description, title and asset URL strings, and its list
 * of game entries, all required in the JSON.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MostPlayedGamesWidgetList(
    @Json(name = "widget_type")
    val widgetType: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "assetUrl")
    val assetUrl: String,
    @Json(name = "list")
    val list: List<MostPlayedWidgetDataList>
)
