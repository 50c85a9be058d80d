/*
 * Renders one recommendation cell of the staggered grid. It reads the paged item at the given
 * index and hands it to SetRecommendationsItems. Every cell is drawn as a vertical-list entry with
 * ads enabled, using the shared event callback, ad cache and grid state.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.lannotix.core.AdCache
import com.lannotix.homepage.v3.model.RecommendationItem

internal class RecommendationsListViewItemContent(
    private val items: LazyPagingItems<RecommendationItem>,
    private val onEvent: (RecommendationItem, RecommendationAction, Int) -> Unit,
    private val adCache: AdCache,
    private val state: LazyStaggeredGridState
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope, index: Int) {
        // Indexing LazyPagingItems can yield null for a slot whose data is not loaded yet; such a
        // cell draws nothing.
        items[index]?.let { result ->
            SetRecommendationsItems(
                rb = result,
                isHorizontalList = false,
                position = index,
                onEvent = onEvent,
                displayAds = true,
                adCache = adCache,
                state = state
            )
        }
    }
}
