/*
 * Tracks text-field focus by comparing each FocusState event with focusedState. Only a real change
 * updates focusedState and reports the current text with the new flag to onFocusChanged.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

// Every kind reacts the same way: report the text whenever the focus flag changes.
class FocusChangeHandler(
    @JvmField val focusedState: MutableState<Boolean>,
    @JvmField val onFocusChanged: Function2<String, Boolean, Unit>,
    @JvmField val textState: MutableState<TextFieldValue>,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(focusState: Any?) {
        focusState as FocusState
        val isFocused = focusState.isFocused
        // Repeated events with the same flag, such as two focused events in a row, produce only
        // one report.
        if(focusedState.value != isFocused) {
            focusedState.value = isFocused
            onFocusChanged.invoke(textState.value.text, isFocused)
        }
    }
}
