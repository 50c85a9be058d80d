package com.lannotix.phoenix.widgets

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.lannotix.phoenix.components.ProductTileView

/**
 * The grid's item count must not exceed items.size, or the lookup throws.
 */
class ProductTileGroupItemContent(
    private val items : List<ProductTileView.Model>
) {
    // Grid cell content: renders the tile for the item at [index].
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        ProductTileView(items[index])
    }
}
