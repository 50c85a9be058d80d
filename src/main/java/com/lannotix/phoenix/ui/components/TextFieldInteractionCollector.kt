/*
 * Sets a shared Boolean state to true whenever a collected interaction is a press release.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class TextFieldInteractionCollector<T>(
    private val clicked: MutableState<Boolean>,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        // Presses and cancels leave the flag alone, and nothing here resets it.
        if (value is PressInteraction.Release) {
            clicked.value = true
        }
    }
}
