/*
 * Jumps the lazy list to a fixed item index, without animation, when run from a coroutine.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToIndexAction(
    private val scrollState: LazyListState,
    private val index: Int,
) {
    suspend fun run() {
        scrollState.scrollToItem(index)
    }
}
