package com.lannotix.core.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * Remembers which item indices in the list are fully visible on screen.
 *
 * Returns a [State] containing a [List] of 0-based indices. The state
 * only triggers a recomposition when the list of visible indices actually
 * changes - not on every individual scroll pixel.
 *
 * Usage:
 * ```
 * val visibleIndices by rememberFullyVisibleIndices(listState)
 * ```
 */
@Composable
fun rememberFullyVisibleIndices(lazyListState: LazyListState): State<List<Int>> = remember {
    // Recomputes whenever layoutInfo changes, but readers are notified only when the resulting
    // list differs. remember has no key, so a different LazyListState passed later is ignored.
    derivedStateOf {
        // Partly clipped items are dropped. With a viewport of 0..1000, an item at offset -20 with
        // size 200 is excluded. An item at 900 with size 100 ends exactly at 1000 and is kept.
        lazyListState.layoutInfo.visibleItemsInfo
            .filter { item ->
                item.offset >= lazyListState.layoutInfo.viewportStartOffset &&
                        item.offset + item.size <= lazyListState.layoutInfo.viewportEndOffset
            }
            .map { item -> item.index }
    }
}
