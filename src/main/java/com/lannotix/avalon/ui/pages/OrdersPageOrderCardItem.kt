/*
 * Forwards the order, text, content and both callbacks unchanged, and in the same order, to View.
 * The lazy-list item therefore shows whatever View renders for that order.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lannotix.avalon.models.Order

private class OrdersPageOrderCardItem(
    private val order: Order,
    private val text: String,
    private val content: (@Composable () -> Unit),
    private val onFirst: (Any?) -> Unit,
    private val onSecond: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        View(order, text, content, onFirst, onSecond)
    }
}
