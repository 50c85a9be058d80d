/*
 * Jumps the list, without animation, to the index currently held in selectedIndexState; it reads
 * the value once.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

internal suspend fun LazyListState.scrollToSelectedIndex(selectedIndexState: MutableIntState) {
    val currentIndex = selectedIndexState.intValue
    this@scrollToSelectedIndex.scrollToItem(
        index = currentIndex,
    )
}
