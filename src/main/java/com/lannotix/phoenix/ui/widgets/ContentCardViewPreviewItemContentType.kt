/*
 * Turns a per-item content type function into an index-based one by looking the item up in items.
 */
package com.lannotix.phoenix.ui.widgets

internal class ContentCardViewPreviewItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
    ) : (Int) -> Any? {

        override fun invoke(index: Int): Any? {
            return contentType(items[index])
        }
    }
