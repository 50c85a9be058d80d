/*
 * Turns an item-key lambda into an index-based key function over items.
 */
package com.lannotix.phoenix.widgets

class ContentCardPreviewItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
