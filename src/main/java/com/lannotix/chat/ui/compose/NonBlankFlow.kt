package com.lannotix.chat.ui.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only the non-blank values of [source].
 */
internal class NonBlankFlow(
    private val source: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect re-collects source through a fresh filtering wrapper; nothing is shared.
        source.collect(NonBlankCollector(collector))
    }
}
