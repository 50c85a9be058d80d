package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep prevents shrinking from removing the constructor that the adapter finds by reflection. An
 * empty object parses to all nulls.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GalmeroEpisodeStatusResponse(val status: Int? = null, val message: String? = null, val data: GalmeroEpisodeStatus? = null)
