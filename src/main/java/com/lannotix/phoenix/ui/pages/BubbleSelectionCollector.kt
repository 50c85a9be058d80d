/*
 * Turns a selected item index into the highlighted bubble: index 0 gives '#', and other indexes
 * give the item's first character without uppercasing it.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

class BubbleSelectionCollector<T>(
    private val selectedBubbleIndex: MutableState<Char?>,
    private val allItems: List<String>
) : FlowCollector<Int> {
    override suspend fun emit(index: Int) {
        if (index == 0) {
            selectedBubbleIndex.value = '#'
        } else {
            val firstChar = allItems.getOrNull(index)?.firstOrNull()
            // Out-of-range indexes and empty strings leave the previous bubble unchanged.
            firstChar?.let {
                selectedBubbleIndex.value = it
            }
        }
    }
}
