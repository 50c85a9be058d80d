/*
 * Draws one recommendation cell from a paged list in a fixed dark theme, passing the cell's
 * position as the impression value.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.lannotix.homepage.v3.model.RecommendationItem

@Composable
fun LazyGridItemScope.RecommendationItemContent(
    index: Int,
    items: LazyPagingItems<RecommendationItem>,
    onShowDialogClickedItem: (RecommendationItem, Int, () -> Unit) -> Unit
) {
    // Reading LazyPagingItems by index can start loading more pages; a null entry, a placeholder
    // not yet loaded, draws nothing.
    items[index]?.let {
        SetRecommendationsItems(
            item = it,
            useDarkTheme = true,
            sendEventImpression = index,
            onShowDialogClickedItem = onShowDialogClickedItem
        )
    }
}
