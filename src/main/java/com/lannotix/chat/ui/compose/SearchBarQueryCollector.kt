package com.lannotix.chat.ui.compose

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [String] values from the debounced query Flow.
 *
 * Passes each value to [callback] and clears focus after each emission.
 */
internal class SearchBarQueryCollector(
    private val callback: (String) -> Unit,
    private val focusRequester: FocusRequester,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback(value)
        // Runs only after callback returns; if callback throws, focus is not freed.
        focusRequester.freeFocus()
    }
}
