/*
 * Builds LazyColumn content from a list of items: each row renders one item through
 * MenuItemContent, and a 48dp spacer always follows the last row.
 */
package com.lannotix.sso.ui.compontents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.sso.ui.SsoViewModel

class MenuItemLazyColumnContent (
    private val items: List<Any>,
    private val viewModel: SsoViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) {
            // Passes a one-element list holding only this row's item.
            MenuItemContent(items = listOf(items[it]), viewModel = viewModel)
        }
        scope.item() {
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}
