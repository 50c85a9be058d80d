/*
 * Turns an index into a key by applying keyOf to items[index].
 */
package com.brirazo.libs.ui.components

private class ItemKeyLookup(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
