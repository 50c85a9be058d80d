package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects the search query flow and forwards non-blank, debounced values to [onQuery].
 *
 * Uses [NonBlankFlow] to drop blank queries and [SearchBarQueryCollector] as the
 * terminal collector, which calls [onQuery] and [FocusRequester.freeFocus].
 */
internal suspend fun collectSearchQuery(
    queryState: MutableState<String>,
    onQuery: (String) -> Unit,
    focusRequester: FocusRequester,
) {
    // A value passes only after 500 ms without change. Blanks are removed before the distinct
    // check, so clearing and retyping the same query never re-emits it.
    NonBlankFlow(
        snapshotFlow { queryState.value }
            .debounce(500)
    )
        .distinctUntilChanged()
        .collect(SearchBarQueryCollector(onQuery, focusRequester))
}
