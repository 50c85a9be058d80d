/*
 * Holds one episode's id, title, icon, image list, totalLikes, status and creation time, each
 * nullable and defaulting to null.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EpisodeData(
    val id: String? = null,
    val title: String? = null,
    val episodeIcon: String? = null,
    val images: List<ImageData>? = null,
    val totalLikes: String? = null,
    val status: String? = null,
    val createdAt: String? = null
)
