/*
 * Handles a click on a domain suggestion: it replaces everything after the last @ with the chosen
 * domain, closes the suggestion list and hides the keyboard.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Click handler for an email domain suggestion list item.
 */
internal class EmailDomainSuggestionClick(
    private val textState: MutableState<TextFieldValue>,
    private val suggestion: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val showSuggestions: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val usernamePart = textState.value.text.substringBeforeLast("@")
        textState.value =
            TextFieldValue("$usernamePart@$suggestion")
        showSuggestions.value = false
        keyboardController?.hide()
    }
}
