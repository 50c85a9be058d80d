/*
 * Watches a flow of interactions and sets the shared showSheet flag to true each time a press is
 * released, opening the sheet; all other interactions leave the flag unchanged.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class DatePickerViewPreviewSingleSelectionWithoutPricesSourceCollector(
    private val showSheet: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        if (interaction is PressInteraction.Release) {
            showSheet.value = true
        }
    }
}
