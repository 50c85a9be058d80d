/*
 * Watches a flow of interactions and opens the sheet by setting the shared showSheet flag to true
 * when a press is released; every other interaction, including a cancelled press, is ignored.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class DatePickerViewPreviewRangeSelectionSourceCollector(
    private val showSheet: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        if (interaction is PressInteraction.Release) {
            showSheet.value = true
        }
    }
}
