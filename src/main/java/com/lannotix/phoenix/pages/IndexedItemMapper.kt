/*
 * Resolves an index through indexQueue, then applies items to that element.
 */
package com.lannotix.phoenix.pages

class IndexedItemMapper<T>(
    private val items: (T) -> Any?,
    private val indexQueue: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int) = items(indexQueue[index])
}
