package com.lannotix.phoenix.widgets

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class ContentCardGridItem(private val items: List<Any>) {

    // Content of one lazy grid cell: draws the content card at the given index.
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Every entry must be a ContentCardView.Model and index within bounds, or this throws.
        val model = items[index] as ContentCardView.Model
        ContentCardView(model = model)
    }
}
