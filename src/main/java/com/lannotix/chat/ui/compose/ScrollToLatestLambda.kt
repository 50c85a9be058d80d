package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.model.AbstractMessage
import kotlinx.coroutines.CoroutineScope

/** Animates the list to its last item after a short delay. */
internal class ScrollToLatestLambda(private val shouldScroll: Boolean,
                                                            private val conversations: SnapshotStateList<AbstractMessage>,
                                                            private val listState: LazyListState,
                                                            private val flagState: MutableState<Boolean>,
                                                            ) {
    /**
     * Scrolls to the latest conversation unless scrolling is disabled, the list is empty or
     * [flagState] is set.
     *
     * @param [scope] Lifecycle scope.
     */
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Returning here skips the delay entirely, so a disabled scroll costs nothing.
        if (!shouldScroll) return
        // The checks below read the list and flag after this 100 ms wait, not at call time.
        kotlinx.coroutines.delay(100)
        // An empty list has lastIndex -1, which is not a valid scroll target.
        if (conversations.isNotEmpty() && !flagState.value) {
            // This suspends until the animation ends and stops early if the scope is cancelled.
            listState.animateScrollToItem(conversations.lastIndex)
        }
    }
}
