/*
 * Draws the caller's composable content as a lazy-list item, or emits nothing when content is
 * null.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class OrdersPageContentItem(
    private val content: (@Composable () -> Unit)?,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        content?.invoke()
    }
}
