/*
 * Adapts a span function that takes the item itself to an index-based form, looking the item up in
 * items and passing the grid scope through unchanged.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ContentCardViewPreviewItemSpan(
    private val span: (LazyGridItemSpanScope, Any) -> GridItemSpan,
    private val items: List<Any>
    ) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

        override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
            return span(lazyGridItemSpanScope, items[index])
        }
    }
