package com.lannotix.chat.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Loading placeholder shown at the bottom of the list while paginating.
 *
 * Content of a LazyColumn item: a full-width box with vertical padding that
 * centers the view's loading state.
 */
internal class SearchLoadingItem(
    private val view: SearchMessagesView,
) {
    /**
     * Extension on LazyItemScope, so it is callable only inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Full width with 16 dp above and below, keeping the loading state centred in its own row.
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            view.ShowLoadingState()
        }
    }
}
