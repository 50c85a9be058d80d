/*
 * Shows a centred spinner as a grid cell while recommendations load, choosing its size from the
 * append load state of items. The box spans the full width and is only as tall as the spinner plus
 * 20 dp above and 72 dp below.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.lannotix.homepage.v3.model.RecommendationItem
import com.lannotix.phoenix.components.SpinnerLoaderView

@Composable
fun LazyGridItemScope.RecommendationsLoadingItem(
    items: LazyPagingItems<RecommendationItem>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 20.dp, bottom = 72.dp),
        contentAlignment = Alignment.Center
    ) {
        SpinnerLoaderView(
            style = SpinnerLoaderView.Style.Spinner,
            // Smaller spinner while more pages are being appended
            size = when (items.loadState.append) {
                is LoadState.Loading -> SpinnerLoaderView.Size.SMALL
                else -> SpinnerLoaderView.Size.LARGE
            }
        )
    }
}
