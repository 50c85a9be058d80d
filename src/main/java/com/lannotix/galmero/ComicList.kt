/*
 * Titled list of comic summaries; both properties default to null when absent.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ComicList (
        val title: String? = null,
        val items: List<ComicData>? = null
)
