package com.lannotix.homepage.v3.ui

import android.content.Context

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.lannotix.core.utils.CrashlyticsHolder

public class RecommendationsGridContent(
    private val pagingItems: LazyPagingItems<RecommendationsGridData>,
    private val itemContent: @Composable LazyGridItemScope.(index: Int, RecommendationsGridData?) -> Unit,
    private val context: Context,
) : (LazyGridScope) -> Unit {

    override fun invoke(gridScope: LazyGridScope) {
        gridScope.items(
            count = pagingItems.itemCount,
            itemContent = recommendationsGridItem(pagingItems = pagingItems, itemContent = itemContent),
        )
        val refreshLoadState = pagingItems.loadState.refresh
        val appendLoadState = pagingItems.loadState.append
        // Same precedence as the staggered grid: loading, then empty, then refresh error, then
        // end. These footers take a single cell because no span is given.
        if (refreshLoadState is LoadState.Loading || appendLoadState is LoadState.Loading) {
            gridScope.item {
                recommendationsGridLoading(pagingItems = pagingItems)
            }
        } else if (refreshLoadState is LoadState.NotLoading && appendLoadState.endOfPaginationReached && pagingItems.itemCount == 0) {
            gridScope.item {
                recommendationsGridEmpty(context = context)
            }
        } else if (refreshLoadState is LoadState.Error) {
            CrashlyticsHolder.logException(refreshLoadState.error)
            gridScope.item {
                recommendationsGridError(context = context)
            }
        } else if (appendLoadState is LoadState.NotLoading && appendLoadState.endOfPaginationReached) {
            gridScope.item {
                recommendationsGridEnd(context = context)
            }
        }
    }
}
