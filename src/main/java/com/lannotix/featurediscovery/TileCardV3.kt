/*
 * Holds a card with a title, description, type string and list of tiles, every field optional and
 * defaulting to null.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TileCardV3(
    @Keep val description: String? = null,
    @Keep val tiles: List<Tile>? = null,
    @Keep val title: String? = null,
    @Keep val type:String? =null
)
