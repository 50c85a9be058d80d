/*
 * Shows a centred spinner at the foot of the recommendation grid, sized by the paging append
 * state. Because items.loadState is read during composition, a change in that state recomposes the
 * footer and can switch the spinner size.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.lannotix.homepage.v3.model.RecommendationItem
import com.lannotix.phoenix.components.SpinnerLoaderView

internal class RecommendationsListViewLoadingFooter(
    private val items: LazyPagingItems<RecommendationItem>
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope) {
        // The box takes the full width but only wraps its height, leaving 20 dp above and 72 dp
        // below the spinner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = 0.dp,
                    top = 20.dp,
                    end = 0.dp,
                    bottom = 72.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            SpinnerLoaderView(
                style = SpinnerLoaderView.Style.Spinner,
                size = if (items.loadState.append is LoadState.Loading) {
                    SpinnerLoaderView.Size.SMALL
                } else {
                    SpinnerLoaderView.Size.LARGE
                }
            )
        }
    }
}
