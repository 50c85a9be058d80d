/*
 * Turns each emitted list of visible lazy grid items into one tracking call. The indexes of the
 * first and last entries become the visible range. That range is passed, together with the paging
 * items, type and source, to trackRecommendationListView.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.paging.compose.LazyPagingItems
import com.lannotix.homepage.repository.RecommendationType
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendationsListViewGridCollector(
    private val items: LazyPagingItems<*>,
    private val type: RecommendationType,
    private val source: String
) : FlowCollector<List<LazyGridItemInfo>> {

    override suspend fun emit(value: List<LazyGridItemInfo>) {
        // An empty list has no first or last entry, so tracking is skipped for it.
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
