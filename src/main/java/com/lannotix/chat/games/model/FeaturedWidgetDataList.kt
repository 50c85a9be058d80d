/*
 * Models one widget read by Moshi: each property is bound to the JSON key named in its @Json
 * annotation, and list holds FeaturedDataList entries.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FeaturedWidgetDataList(
    @Json(name = "widget_type")
    val widgetType: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "assetUrl")
    val assetUrl: String,
    @Json(name = "list")
    val list: List<FeaturedDataList>
)
