/*
 * Draws one product tile of a lazy grid, found by its position in items.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.ProductTileView

private class GridTileItemsFirstContent(private val items: List<Any?>) {

    // Shows the tile at the given index with 16dp end padding.
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // Any item that is not a ProductTileView.Model throws ClassCastException here.
        val model = items[index] as ProductTileView.Model
        // The copy's modifier is only the padding; any modifier the model carried is dropped.
        ProductTileView(model.copy(modifier = Modifier.padding(end = 16.dp)))
    }
}
