package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Renders one [ContentCardView.Model] from [items] as a lazy grid cell.
 *
 * @property items The full list of card models.
 */
class ContentCardGridItem(
    private val items: List<ContentCardView.Model>
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // index must lie within 0 until items.size, otherwise items[index] throws
        // IndexOutOfBoundsException for that cell.
        val item = items[index]

        ContentCardView(item)
    }
}
