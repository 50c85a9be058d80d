/*
 * Works out the scroll direction by comparing the first visible index and offset with the values
 * stored from the previous call. Scrolling up near the top posts ScrollToPrev. Scrolling down
 * while away from the newest message posts ScrollToNext for the top visible message. The caller
 * must keep prevIndex and prevOffset between calls.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.model.AbstractMessage
import kotlinx.coroutines.CoroutineScope

class ScrollPositionTracker(
    private val listState: LazyListState,
    private val messages: SnapshotStateList<AbstractMessage>,
    private val isScrolling: MutableState<Boolean>,
    private val prevIndex: MutableIntState,
    private val prevOffset: MutableIntState,
    private val intents: MutableState<ScrollIntent?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This skips the check during scrolls started by TargetMessageScroller, and the stored
        // position stays as it was.
        if (isScrolling.value) return
        val first = listState.firstVisibleItemIndex
        val off = listState.firstVisibleItemScrollOffset
        // Direction is derived from the change against the last recorded position
        val isScrollingUp = first < prevIndex.intValue || (first == prevIndex.intValue && off < prevOffset.intValue)
        val isScrollingDown = first > prevIndex.intValue || (first == prevIndex.intValue && off > prevOffset.intValue)
        // For example, moving from index 6 to 3 posts ScrollToPrev, while moving from 9 to 6 posts
        // nothing.
        if (isScrollingUp && first <= 4) {
            intents.value = ScrollIntent.ScrollToPrev
        }
        if (isScrollingDown) {
            val topVisible = listState.layoutInfo.visibleItemsInfo.firstOrNull()
            val idx = topVisible?.index ?: -1
            val baseMsg = if (idx in messages.indices) messages[idx].baseMessage else null
            val newestId = messages.firstOrNull()?.baseMessage?.messageId
            if (baseMsg?.messageId != newestId && listState.firstVisibleItemIndex > 0) {
                // If no top item maps to a message, the intent becomes null.
                intents.value = baseMsg?.let { ScrollIntent.ScrollToNext(it) }
            }
        }
        // The position is stored only after both checks, so the next call compares against this
        // one.
        prevIndex.intValue = first
        prevOffset.intValue = off
    }
}
