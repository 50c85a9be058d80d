package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

/**
 * Observes the scroll state of [listState] and triggers [onLoadMore]
 * when the last visible item is at the end of the list.
 *
 * Uses [LoadMoreCollector] as the terminal collector.
 */
internal suspend fun observeLoadMore(
    listState: LazyListState,
    onLoadMore: () -> Unit,
) {
    // Emits only when the last visible index changes; a growing total alone triggers nothing.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .collect(LoadMoreCollector(listState, onLoadMore))
}
