/*
 * Adapts a per-item content-type function into a per-index lookup over items.
 */
package com.lannotix.phoenix.ui.components

class EmailFieldItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * index must be a valid position in items, or the lookup throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
