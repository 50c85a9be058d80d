/*
 * Watches which items of the staggered grid are on screen. It hands each new list of visible items
 * to a RecommendationsListViewScrollCollector, which reports the visible range for tracking.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import com.lannotix.homepage.repository.RecommendationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * LaunchedEffect scrolling items tracking
 */
internal class RecommendationsListViewScrollEffect(
    private val state: LazyStaggeredGridState,
    private val items: LazyPagingItems<*>,
    private val type: RecommendationType,
    private val source: String
) {
    /**
     * Suspends for as long as the calling coroutine is active, since collecting a snapshotFlow
     * never completes on its own.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits when the visible items read from layout info change.
        // distinctUntilChanged drops a list equal to the previous one, so a relayout with the same
        // items causes no repeated tracking call.
        snapshotFlow { state.layoutInfo.visibleItemsInfo }.distinctUntilChanged().collect(
            RecommendationsListViewScrollCollector(
                items = items,
                type = type,
                source = source
            )
        )
    }
}
