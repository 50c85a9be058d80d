/*
 * When targetId holds an id, finds the first message with that trimmed id, then snaps and animates
 * the list to it. While this runs, isScrolling stays true, so ScrollPositionTracker ignores the
 * movement.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.model.AbstractMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TargetMessageScroller(
    private val messages: SnapshotStateList<AbstractMessage>,
    private val listState: LazyListState,
    private val targetId: MutableState<String?>,
    private val isScrolling: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        targetId.value?.let {
            val targetIndex = messages.indexOfFirst { m -> m.baseMessage?.messageId?.trim() == it.trim() }
            // When no message matches, targetId is kept, so a later call can retry once the
            // message is loaded.
            if (targetIndex != -1) {
                delay(100)
                isScrolling.value = true
                listState.scrollToItem(targetIndex)
                listState.animateScrollToItem(targetIndex)
                delay(300)
                isScrolling.value = false
                // The target is cleared only after a completed scroll.
                targetId.value = null
            }
        }
    }
}
