package com.lannotix.chat.ui.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream collector for [NonBlankFlow].
 * Only forwards non-blank emissions to [collector].
 */
internal class NonBlankCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Whitespace-only values like "  " are also blank and never reach collector.
        if (!value.isBlank()) collector.emit(value)
    }
}
