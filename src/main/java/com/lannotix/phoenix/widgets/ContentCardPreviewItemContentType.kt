/*
 * Adapts an item-based content type lambda to an index-based one through items[index].
 */
package com.lannotix.phoenix.widgets

class ContentCardPreviewItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
