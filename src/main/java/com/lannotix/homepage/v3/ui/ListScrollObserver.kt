/*
 * Clears imeNestedState whenever the list starts scrolling; collect suspends until the calling
 * coroutine is cancelled.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

private suspend fun observeListScroll(
	listState: LazyListState,
	imeNestedState: MutableState<Boolean>
) {
    snapshotFlow { listState.isScrollInProgress }
        .collect { scrolling ->
            if (scrolling) {
                // Scroll stops leave the flag unchanged.
                imeNestedState.value = false
            }
        }
}
