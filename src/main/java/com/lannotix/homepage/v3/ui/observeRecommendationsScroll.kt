/*
 * Reports which recommendation cells are visible as the grid scrolls, passing each changed
 * visibleItemsInfo list to a RecommendationsListViewGridCollector built from items, type and
 * section.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import com.lannotix.homepage.repository.RecommendationType
import com.lannotix.homepage.v3.model.RecommendationItem
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun observeRecommendationsScroll(
    state: LazyGridState,
    items: LazyPagingItems<RecommendationItem>,
    type: RecommendationType,
    section: String
) {
    snapshotFlow { state.layoutInfo.visibleItemsInfo }
        .distinctUntilChanged()
        .collect(
            RecommendationsListViewGridCollector(items, type, section)
        )
}
