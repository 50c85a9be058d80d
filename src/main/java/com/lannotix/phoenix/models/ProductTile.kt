/*
 * Serializable tile style combining container, primary text and secondary text styles, each
 * defaulting to a new default instance of its own type. The companion exposes regular and small
 * variants as getters, so each read builds a new instance.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import util.HashCombiner

@Serializable
data class ProductTile(
    val container: ProductTileContainer = ProductTileContainer(),
    val primaryText: ProductTilePrimaryText = ProductTilePrimaryText(),
    val secondaryText: ProductTileSecondaryText = ProductTileSecondaryText()
) {
    companion object {
        internal val product_tile_regular: ProductTile
            get() = ProductTile()

        /**
         * The small variant overrides the container and primary text, taking values from the
         * registry instance, and keeps the default secondary text.
         */
        internal val product_tile_small: ProductTile
            get() =
                ThemeRegistry.instance.run {
                    ProductTile(
                        container = ProductTileContainer(
                            HashCombiner.containerBackground(this),
                            sys.shape.corner.medium
                        ),
                        primaryText = ProductTilePrimaryText(
                            sys.colour.content_primary,
                            sys.typescale.caption_text.lineHeight(14)
                        )
                    )
                }
    }
}
