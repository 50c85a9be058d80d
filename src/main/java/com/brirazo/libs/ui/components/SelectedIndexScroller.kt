/*
 * Suspends while jumping the list without animation to the item at indexState's current value,
 * read once per call.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

class SelectedIndexScroller(private val listState: LazyListState, private val indexState: MutableIntState) {

    suspend operator fun invoke() {
        listState.scrollToItem(indexState.intValue)
    }
}
