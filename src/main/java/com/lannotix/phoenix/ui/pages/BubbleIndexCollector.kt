/*
 * Maps a scrolled-to list index onto the letter bubble to highlight: indexes covering the category
 * section show '#', and later ones show the item's uppercased first letter.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableState

import com.lannotix.phoenix.ui.components.ListView

import kotlinx.coroutines.flow.FlowCollector

class BubbleIndexCollector<T>(
    private val allItems: List<String>,
    private val categoryList: List<ListView.Model>?,
    private val selectedBubbleIndex: MutableState<Char?>
) : FlowCollector<Int> {
    override suspend fun emit(index: Int) {
        val firstChar = allItems.getOrNull(index)?.firstOrNull()?.toString()?.uppercase()
        // Indexes up to the category list's size select the '#' bubble.
        if (categoryList != null && index <= categoryList.size) {
            selectedBubbleIndex.value = '#'
        } else {
            // An index past the end of allItems, or an empty string, clears the selection to null.
            selectedBubbleIndex.value = firstChar?.firstOrNull()
        }
    }
}
