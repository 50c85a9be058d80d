/*
 * Request body naming a content item and an interaction type that defaults to "new".
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EpisodeStatusRequest(
    val contentId: String? = null,
    val interactionType: String? = "new"
)
