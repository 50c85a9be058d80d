package com.brirazo.libs.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.compose.ui.LazyListInfoLambda

class LetterSyncTask(private val listState: LazyListState, private val items: ArrayList<String>, private val headerIndices: List<*>?, private val letter: MutableState<Char?> ) {
    /**
     * collect suspends until cancelled. snapshotFlow emits only when the value read from listState
     * changes.
     */
    suspend operator fun invoke() {
        // Use a flow to collect the item index and update the letter
        snapshotFlow(LazyListInfoLambda(listState, 6) as () -> Int)
            .collect(LetterCollector(items, headerIndices, letter))
    }
}
