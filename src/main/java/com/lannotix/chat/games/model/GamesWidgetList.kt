/*
 * Holds one widget block from JSON with a snake_case "widget_type" key, three text fields and a
 * nested list of WidgetDataList entries.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GamesWidgetList(
    @Json(name = "widget_type") val widgetType: String,
    @Json(name = "description") val description: String,
    @Json(name = "title") val title: String,
    @Json(name = "assetUrl") val assetUrl: String,
    @Json(name = "list") val list: List<WidgetDataList>
)
