/*
 * A suspending step that hands the state and ScrollIntent.ScrollToBottom to setScrollIntent.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState

internal class ScrollToBottomEffect(
    private val state: MutableState<ScrollIntent?>
) {
    suspend fun run() {
        setScrollIntent(state, ScrollIntent.ScrollToBottom)
    }
}
