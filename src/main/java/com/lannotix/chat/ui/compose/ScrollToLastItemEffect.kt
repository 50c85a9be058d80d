/*
 * Suspends while the list animates to its last message, then waits another 300 ms before
 * returning.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.model.AbstractMessage
import kotlinx.coroutines.delay

internal class ScrollToLastItemEffect(
    private val listState: LazyListState,
    private val list: SnapshotStateList<AbstractMessage>
) {
    suspend fun run() {
        // For an empty list, lastIndex is -1, and coerceAtLeast turns it into index 0.
        listState.animateScrollToItem(list.lastIndex.coerceAtLeast(0))
        delay(300L)
    }
}
