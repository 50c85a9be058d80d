/*
 * Holds one tile's label, icon and url; Keep protects it from shrinking.
 */
package com.lannotix.homepage.tiles.data

import androidx.annotation.Keep

@Keep
data class Tile(
    val label: String,
    val icon: String,
    val url: String
)
