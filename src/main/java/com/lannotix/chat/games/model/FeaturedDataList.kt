/*
 * Holds one featured entry decoded by Moshi from capitalised keys. Files maps to the single string
 * file, Asset maps to assetGif, and nested Languages and Category objects are included; none of
 * the fields has a default.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FeaturedDataList(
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
    @Json(name = "Asset")
    val assetGif: String,
    @Json(name = "Category")
    val category: CategoryData
)
