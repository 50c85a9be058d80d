/*
 * Fills a lazy list with search results, one item per result message, followed by a single header
 * item whenever the query is non-empty.
 */
package com.lannotix.chat.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message

class SearchMessagesListContent(
    val results: List<AbstractMessage>?,
    val query: String,
    val highlightState: MutableState<Message?>,
    val onClick: (Message, AbstractMessage) -> Unit,
    val context: Context,
    val searchView: SearchMessagesView
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Null and empty results both add no result rows, and keys are left null, so rows are
        // identified by position.
        results?.takeIf { it.isNotEmpty() }?.let { messages ->
            scope.items(
                count = messages.size,
                key = null,
                contentType = SearchMessagesItemContentType(messages),
                itemContent = SearchMessagesItemContent(messages, highlightState, onClick, context)
            )
        }
        // The header is added even when there are no results, as long as the query has text.
        if (query.isNotEmpty()) {
            scope.item { SearchMessagesHeader(searchView) }
        }
    }
}
