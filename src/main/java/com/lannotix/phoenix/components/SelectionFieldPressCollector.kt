/*
 * Collects a field's interaction flow and opens the selection list when a press is released. Press
 * starts, cancellations and other interactions leave the flag unchanged.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

private class SelectionFieldPressCollector(
    private val showSelectionList: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is PressInteraction.Release) {
            showSelectionList.value = true
        }
    }
}
