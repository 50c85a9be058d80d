/*
 * Describes one game entry inside a widget's "list". It maps the capitalised JSON keys to
 * properties; "Files" becomes a single String named file, and "Orientation" is read as an Int.
 * Every property is required and non-null.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MostPlayedWidgetDataList(
    @Json(name = "ID")
    val id: String,
    @Json(name = "CoverImage")
    val coverImage: String,
    @Json(name = "Files")
    val file: String,
    @Json(name = "Orientation")
    val orientation: Int,
    @Json(name = "Languages")
    val languages: List<Languages>,
    @Json(name = "CategoryId")
    val categoryId: String,
    @Json(name = "Category")
    val category: com.lannotix.chat.games.model.CategoryData
)
