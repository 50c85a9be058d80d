/*
 * Moves the text field cursor past the last character and keeps the text.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun moveCursorToEnd(state: MutableState<TextFieldValue>) {
    val text = state.value.text
    // For "abc", TextRange(3) sits after "c".
    state.value = TextFieldValue(text, selection = TextRange(text.length))
}
