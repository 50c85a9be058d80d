/*
 * A data class holding a tile's label, icon and url strings.
 */
package com.lannotix.cache.tiles.model

import androidx.annotation.Keep

@Keep
data class CachedTile(
    val label: String,

    val icon: String,

    val url: String
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore id.
     */
    var id: Int = 0
}
