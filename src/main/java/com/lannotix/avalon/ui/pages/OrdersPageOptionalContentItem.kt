/*
 * Works like OrdersPageContentItem: invokes the nullable composable content if present, and
 * otherwise draws nothing for the item.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class OrdersPageOptionalContentItem(
    private val content: (@Composable () -> Unit)?
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        content?.invoke()
    }
}
