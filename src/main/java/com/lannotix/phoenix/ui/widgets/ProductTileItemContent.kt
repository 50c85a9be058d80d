package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.lannotix.phoenix.ui.components.ProductTileView

/**
 * ProductTile Content
 * Defines how the grid item for each product tile model looks
 */
class ProductTileItemContent(private val items: List<ProductTileView.Model>) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        with(scope) {
            // index must be below items.size, so the grid's item count has to match this list or
            // the lookup throws.
            val model = items[index]

            ProductTileView(model)
        }
    }
}
