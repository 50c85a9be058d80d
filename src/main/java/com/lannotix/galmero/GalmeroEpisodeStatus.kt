/*
 * Holds a content id and an interaction type, each nullable and defaulting to null.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GalmeroEpisodeStatus (val contentId : String? = null, val interactionType: String? = null)
