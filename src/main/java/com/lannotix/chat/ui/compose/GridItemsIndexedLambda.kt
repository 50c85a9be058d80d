/*
 * Turns an item function into an index function by looking up items[index] first.
 */
package com.lannotix.chat.ui.compose

class GridItemsIndexedLambda(
    private val itemContent: (Any?) -> Any,
    private val items: List<Any?>
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return itemContent(items[index])
    }
}
