/*
 * Turns each emitted list of visible staggered grid items into a single tracking call. The first
 * and last entries' indexes form the visible range. That range is sent with the paging items, type
 * and source to trackRecommendationListView.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.paging.compose.LazyPagingItems
import com.lannotix.homepage.repository.RecommendationType
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendationsListViewScrollCollector(
    private val items: LazyPagingItems<*>,
    private val type: RecommendationType,
    private val source: String
) : FlowCollector<List<LazyStaggeredGridItemInfo>> {

    override suspend fun emit(value: List<LazyStaggeredGridItemInfo>) {
        // With no visible items there is no range to report, so the call is skipped.
        if (value.isEmpty()) {
            return
        }

        val firstVisible = value.first().index
        val lastVisible = value.last().index

        trackRecommendationListView(
            items = items,
            type = type,
            source = source,
            firstVisible = firstVisible,
            lastVisible = lastVisible
        )
    }

}
