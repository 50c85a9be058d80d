/*
 * Collects interaction events and opens the selection list on each press release when enabled.
 * enabled is fixed at construction. Presses, cancels and other interactions change nothing.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class SelectionFieldViewPressCollector(
    private val enabled: Boolean,
    private val showSelectionList: MutableState<Boolean>
) :
    FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Release -> {
                if (enabled) {
                    showSelectionList.value = true
                }
            }
        }
    }
}
