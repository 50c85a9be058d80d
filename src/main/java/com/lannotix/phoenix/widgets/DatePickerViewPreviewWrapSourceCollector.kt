/*
 * Watches a control's interaction flow and opens the sheet by setting showSheet when a press is
 * released. Press starts and cancelled presses change nothing.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class DatePickerViewPreviewWrapSourceCollector(
    private val showSheet: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is PressInteraction.Release) {
            showSheet.value = true
        }
    }
}
