/*
 * Feeds each distinct value read through IntStateReader from selectedIndex into
 * HeaderLetterCollector, keeping the letter in step.
 */
package com.brirazo.libs.ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.ui.wrappers.IntStateReader

class HeaderLetterSyncTask(
    private val selectedIndex: MutableIntState,
    private val letter: MutableState<Char?>,  // Use mutableState to track and update the letter
    private val items: ArrayList<String>,
) {
    suspend operator fun invoke() {
        // snapshotFlow re-reads after each change to state the lambda read and skips repeated
        // values; collect suspends until cancelled.
        snapshotFlow(IntStateReader(0, selectedIndex) as () -> Int)
            .collect(HeaderLetterCollector(letter, items))
    }
}
