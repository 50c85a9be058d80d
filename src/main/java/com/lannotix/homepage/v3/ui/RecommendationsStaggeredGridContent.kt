/*
 * Builds a lazy staggered grid from paged recommendations: one cell per slot in itemCount, each
 * drawn by RecommendationsListViewItemContent with the event callback, ad cache and grid state,
 * then at most one full-width status cell picked from the refresh and append load states. The
 * empty and error cells also receive message.
 */
package com.lannotix.homepage.v3.ui

import android.content.Context

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.lannotix.core.AdCache
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.homepage.v3.model.RecommendationItem

public class RecommendationsStaggeredGridContent(
    private val pagingItems: LazyPagingItems<RecommendationItem>,
    private val onEvent: (RecommendationItem, RecommendationAction, Int) -> Unit,
    private val adCache: AdCache,
    private val gridState: LazyStaggeredGridState,
    private val message: String,
    private val context: Context,
) : (LazyStaggeredGridScope) -> Unit {

    override fun invoke(staggeredGridScope: LazyStaggeredGridScope) {
        // A new RecommendationsListViewItemContent is built for every cell and applied to the item
        // scope and its index.
        staggeredGridScope.items(
            count = pagingItems.itemCount,
            itemContent = { index ->
                RecommendationsListViewItemContent(pagingItems, onEvent, adCache, gridState)(this, index)
            }
        )
        val refreshLoadState = pagingItems.loadState.refresh
        val appendLoadState = pagingItems.loadState.append
        // Priority follows branch order: loading, then empty, then refresh error, then end of
        // list; an append error matches no branch and adds no footer.
        if (refreshLoadState is LoadState.Loading || appendLoadState is LoadState.Loading) {
            // FullLine makes the footer span every lane instead of sitting in one column.
            staggeredGridScope.item(
                span = StaggeredGridItemSpan.FullLine
            ) { RecommendationsListViewLoadingFooter(pagingItems)(this) }
        } else if (refreshLoadState is LoadState.NotLoading && appendLoadState.endOfPaginationReached && pagingItems.itemCount == 0) {
            staggeredGridScope.item(
                span = StaggeredGridItemSpan.FullLine
            ) { RecommendationsListViewEmptyResult(message, context)(this) }
        } else if (refreshLoadState is LoadState.Error) {
            CrashlyticsHolder.logException(refreshLoadState.error)
            staggeredGridScope.item(
                span = StaggeredGridItemSpan.FullLine
            ) { RecommendationsListViewEmptyResultAlt(message, context)(this) }
        } else if (appendLoadState is LoadState.NotLoading && appendLoadState.endOfPaginationReached) {
            // Only reached with items present, because the zero-item case is caught above; for
            // example 30 items and no further pages put this marker after the thirtieth cell.
            staggeredGridScope.item(
                span = StaggeredGridItemSpan.FullLine
            ) { RecommendationsListViewEndOfList(context)(this) }
        }
    }
}
