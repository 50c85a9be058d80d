/*
 * Collects a text field's interaction flow and sets the clicked flag when a press is released.
 * Other interactions leave it unchanged, and nothing here resets it.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

private class TextFieldPressCollector(
    private val clicked: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is PressInteraction.Release) {
            clicked.value = true
        }
    }
}
