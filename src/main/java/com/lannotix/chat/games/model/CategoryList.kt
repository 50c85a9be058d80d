/*
 * Holds one category read from JSON by Moshi, with the keys id, icon, title and list mapped onto
 * four required fields.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CategoryList(

    @Json(name = "id")
    val id: String,

    @Json(name = "icon")
    val icon: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "list")
    val list: List<WidgetDataList>
)
