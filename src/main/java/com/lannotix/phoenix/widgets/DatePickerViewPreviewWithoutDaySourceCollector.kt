/*
 * Watches a flow of interactions and sets the shared showSheet flag to true when a press is
 * released, opening the sheet; presses, cancels and other interactions do nothing.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class DatePickerViewPreviewWithoutDaySourceCollector(
    private val showSheet: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        if (interaction is PressInteraction.Release) {
            showSheet.value = true
        }
    }
}
