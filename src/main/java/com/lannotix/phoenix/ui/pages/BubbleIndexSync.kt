/*
 * Watches the selected item index and hands each new value to BubbleSelectionCollector; the
 * collection only ends when the calling coroutine is cancelled.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

suspend fun syncBubbleWithSelectedIndex(
    selectedItemIndex: MutableIntState,
    selectedBubbleIndex: MutableState<Char?>,
    allItems: List<String>
) {
    snapshotFlow { selectedItemIndex.intValue }
        .collect(BubbleSelectionCollector<Unit>(selectedBubbleIndex, allItems))
}
