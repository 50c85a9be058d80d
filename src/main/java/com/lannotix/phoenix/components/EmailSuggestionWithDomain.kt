/*
 * Click handler that completes the typed email with a chosen domain, keeping everything before the
 * last @. It then closes the suggestion list and hides the keyboard.
 */
package com.lannotix.phoenix.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.util.CommonHelpers

private class EmailSuggestionWithDomain(
    private val textState: MutableState<TextFieldValue>,
    private val suggestion: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val showSuggestions: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val current = textState.value.text
        val atIndex = current.lastIndexOf("@")
        val prefix = if (atIndex != -1) current.substring(0, atIndex) else current
        // Set to local complete email state
        textState.value = TextFieldValue(CommonHelpers.concatPair(CommonHelpers.concatPair(prefix, "@"), suggestion))
        // Hide the suggestion list
        showSuggestions.value = false
        keyboardController?.hide()
    }
}
