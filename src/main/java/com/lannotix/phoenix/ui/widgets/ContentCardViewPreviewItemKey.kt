/*
 * Maps a list index to its item's key, and an index outside items throws.
 */
package com.lannotix.phoenix.ui.widgets

internal class ContentCardViewPreviewItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
    ) : (Int) -> Any {

        override fun invoke(index: Int): Any {
            return key(items[index])
        }
    }
