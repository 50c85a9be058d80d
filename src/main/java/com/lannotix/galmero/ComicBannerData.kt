package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The comic that an episode list is about (EpisodeDetails), in the form that its JSON adapter
 * (ComicBannerDataJsonAdapter) reads and writes: every key may be missing, the two flags then
 * being false.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ComicBannerData(
    val id: String? = null,
    val title: String? = null,
    val category: List<Category>? = null,
    val image: String? = null,
    val synopsis: String? = null,
    val totalLikes: String? = null,
    val totalViews: String? = null,
    val liked: Boolean = false,
    val aboutAuthor: String? = null,
    val relatedComics: List<ComicData>? = null,
    val isRightToLeft: Boolean = false
)
