/*
 * Holds one comic's summary fields for Moshi; every property is nullable and defaults to null when
 * its key is absent.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ComicData (
        val id: String? = null,
        val title: String? = null,
        val category: List<Category>? = null,
        val image: String? = null,
        val synopsis: String? = null,
        val totalLikes: String? = null
)
