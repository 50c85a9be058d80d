/*
 * Turns an item function into an index function via items[index], allowing a null result.
 */
package com.lannotix.chat.ui.compose

class GridItemsIndexedNullableLambda(
    private val itemContent: (Any?) -> Any?,
    private val items: List<Any?>
) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return itemContent(items[index])
    }
}
