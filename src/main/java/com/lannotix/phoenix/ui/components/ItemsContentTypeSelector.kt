package com.lannotix.phoenix.ui.components

/**
 * Maps an index to contentType's result for that item; an index outside items throws.
 */
internal class ItemsContentTypeSelector(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
