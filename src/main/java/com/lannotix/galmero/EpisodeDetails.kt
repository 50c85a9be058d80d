/*
 * Pairs an optional comic banner with an optional list of episodes.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EpisodeDetails(
    val banner: ComicBannerData? = null,
    val episodes: List<EpisodeData>? = null
)
