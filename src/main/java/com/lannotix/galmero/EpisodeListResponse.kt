/*
 * Models an episode-list reply whose status, message and details each default to null.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EpisodeListResponse(
    val status: Int? = null,
    val message: String? = null,
    val data: EpisodeDetails? = null
)
