/*
 * Immutable game widget record that Moshi reads from and writes to JSON under capitalised keys,
 * and that Android can pass between components as a Parcelable.
 */
package com.lannotix.chat.games.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class WidgetDataList(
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
    val categoryId: String
) : Parcelable
