package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects scroll-state snapshots and triggers [onLoadMore] when the
 * emitted index is the last item of the list.
 */
internal class LoadMoreCollector(
    private val listState: LazyListState,
    private val onLoadMore: () -> Unit,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Last index; an empty list gives -1, which no visible index matches.
        val total = listState.layoutInfo.totalItemsCount - 1
        // Null, meaning nothing visible, never triggers loading.
        if (value != null && value == total) onLoadMore()
    }
}
