/*
 * Handles a click on a suggestion: it replaces the field with the full suggested address,
 * recomputes validity with the supplied check and hides the keyboard.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Click handler for an email suggestion list item.
 */
internal class EmailSuggestionClick(
    private val textState: MutableState<TextFieldValue>,
    private val suggestion: String,
    private val isEmailValid: (String) -> Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val validEmail: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        textState.value = TextFieldValue(suggestion)
        // Validity is computed again from the new text, because the earlier flag described the
        // input that was just replaced.
        validEmail.value = isEmailValid(textState.value.text)
        keyboardController?.hide()
    }
}
