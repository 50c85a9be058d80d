/*
 * Adapts a per-item content type function into index-based form by looking the item up in items.
 */
package com.lannotix.phoenix.ui.pages

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
