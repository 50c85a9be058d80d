/*
 * Follows the list's first visible item index while it scrolls and feeds each new value to
 * BubbleIndexCollector, so the highlighted letter tracks the top of the list until the coroutine
 * is cancelled.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import com.lannotix.phoenix.ui.components.ListView

suspend fun syncBubbleWithScroll(
    scrollState: LazyListState,
    allItems: List<String>,
    categoryList: List<ListView.Model>?,
    selectedBubbleIndex: MutableState<Char?>
) {
    snapshotFlow { scrollState.firstVisibleItemIndex }
        .collect(BubbleIndexCollector<Unit>(allItems, categoryList, selectedBubbleIndex))
}
