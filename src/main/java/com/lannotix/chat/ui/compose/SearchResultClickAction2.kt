package com.lannotix.chat.ui.compose

import com.lannotix.chat.models.SearchedMessageItem

/**
 * Invokes [onItemClick] with the item's list index and the item itself.
 *
 * [onItemClick] receives the index as a String.
 */
internal class SearchResultClickAction2(
    private val onItemClick: (String, SearchedMessageItem) -> Unit,
    private val index: Int,
    private val item: SearchedMessageItem,
) : () -> Unit {
    override fun invoke() {
        // Index is converted with toString, so 12 arrives as "12".
        onItemClick(index.toString(), item)
    }
}
