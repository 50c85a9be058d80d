package com.lannotix.chat.ui.compose

import com.lannotix.chat.models.SearchedMessageItem

/**
 * Invokes [onItemClick] with the item's list index and the item itself.
 *
 * [onItemClick] receives the index as a String.
 */
internal class SearchResultClickAction3(
    private val onItemClick: (String, SearchedMessageItem) -> Unit,
    private val index: Int,
    private val item: SearchedMessageItem,
) : () -> Unit {
    override fun invoke() {
        // The caller gets the index as text, e.g. 3 as "3".
        onItemClick(index.toString(), item)
    }
}
