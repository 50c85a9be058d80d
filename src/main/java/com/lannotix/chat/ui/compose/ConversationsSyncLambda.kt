package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.ui.LazyListInfoLambda
import com.lannotix.chat.model.AbstractMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Copies [collection] into [list] and performs the initial scroll to its end. */
internal class ConversationsSyncLambda(private val list: SnapshotStateList<AbstractMessage>,
                                                               private val collection: List<AbstractMessage>,
                                                               private val flagState: MutableState<Boolean>,
                                                               private val listState: LazyListState,
                                                               ) {
    /**
     * Replaces the list contents; unless [flagState] is already set or there is nothing to show,
     * waits for a positive value from the list state, jumps to the last item and then sets
     * [flagState].
     *
     * @param [scope] Lifecycle scope.
     */
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Clearing first makes the list an exact copy of the collection, and an empty collection
        // leaves it empty.
        list.clear()
        list.addAll(collection)
        // Once flagState is true, later calls only copy the data and do no initial scroll.
        if (!flagState.value && collection.isNotEmpty()) {
            // This suspends until the value is above 0. If it never gets there, the call waits
            // until cancelled and flagState stays false.
            snapshotFlow(LazyListInfoLambda(listState, 2) as () -> Int).first { it > 0 }
            // The list may have changed while suspended, so the index is checked again.
            if (list.lastIndex != -1) {
                listState.scrollToItem(list.lastIndex)
            }
            // If the scope is cancelled during this 100 ms wait, flagState stays false and the
            // next call repeats the scroll.
            kotlinx.coroutines.delay(100)
            flagState.value = true
        }
    }
}
