package com.lannotix.chat.ui.compose

import com.lannotix.chat.models.SearchedMessageItem

/**
 * Default content-type lambda of itemsIndexed: reads the item at the given
 * index and reports no content type.
 */
internal class ItemsIndexedKeyLambda(
    private val items: List<SearchedMessageItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here, though the value is discarded.
        items[index]
        return null
    }
}
