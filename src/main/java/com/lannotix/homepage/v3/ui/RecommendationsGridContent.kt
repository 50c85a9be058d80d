/*
 * Builds a lazy grid from paged recommendations: one cell per slot in itemCount, drawn by the
 * caller's item content, then at most one trailing status cell picked from the refresh and append
 * load states.
 */
package com.lannotix.homepage.v3.ui

import android.content.Context

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.homepage.v3.model.RecommendationItem

public class RecommendationsGridContent(
    private val pagingItems: LazyPagingItems<RecommendationItem>,
    private val itemContent: @Composable LazyGridItemScope.(index: Int, RecommendationItem?) -> Unit,
    private val context: Context,
) : (LazyGridScope) -> Unit {

    override fun invoke(gridScope: LazyGridScope) {
        // Reading pagingItems[index] reports the access to Paging, which can trigger further
        // loads, and slots not yet loaded come through as null.
        gridScope.items(
            count = pagingItems.itemCount,
            itemContent = { index -> itemContent(index, pagingItems[index]) },
        )
        val refreshLoadState = pagingItems.loadState.refresh
        val appendLoadState = pagingItems.loadState.append
        // Branch order sets priority: loading, then empty, then refresh error, then end of list;
        // an append error matches none of them and adds no cell.
        if (refreshLoadState is LoadState.Loading || appendLoadState is LoadState.Loading) {
            gridScope.item {
                RecommendationsLoadingItem(items = pagingItems)
            }
        } else if (refreshLoadState is LoadState.NotLoading && appendLoadState.endOfPaginationReached && pagingItems.itemCount == 0) {
            // Reached only when refresh has finished, no pages remain and itemCount is zero.
            gridScope.item {
                EmptyResultItem(context = context)
            }
        } else if (refreshLoadState is LoadState.Error) {
            CrashlyticsHolder.logException(refreshLoadState.error)
            gridScope.item {
                EmptyResultItemAlt(context = context)
            }
        } else if (appendLoadState is LoadState.NotLoading && appendLoadState.endOfPaginationReached) {
            gridScope.item {
                ReachedEndItem(context = context)
            }
        }
    }
}
