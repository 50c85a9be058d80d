/*
 * Turns taps on a pointer input area into a focus request followed by a callback that gets the
 * current text value.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.input.TextFieldValue

suspend fun PointerInputScope.detectFocusTap(
    state: MutableState<TextFieldValue>,
    requester: FocusRequester,
    triggerTap: (TextFieldValue) -> Unit
) = detectTapGestures {
    // Focus is requested before the callback runs, so triggerTap always follows a focus request.
    requester.requestFocus()
    triggerTap(state.value)
}
