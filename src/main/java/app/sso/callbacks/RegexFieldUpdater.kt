/*
 * Stores each new text field value and sets the error flag from a whole-string regex match. Mode 0
 * also flags empty text, and every other mode does only the match.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.text.Regex

class RegexFieldUpdater(
    val valueState: MutableState<TextFieldValue>,
    val errorState: MutableState<Boolean>,
    val pattern: Regex,
    val mode: Int
) : Function1<TextFieldValue, Unit> {


    override fun invoke(newValue: TextFieldValue) {
        when (mode) {
            0 -> {
                valueState.value = newValue
                // An empty value counts as an error here as well.
                errorState.value =
                    newValue.text.isEmpty() || !newValue.text.matches(pattern)
            }

            1 -> {
                valueState.value = newValue
                // Empty text passes here only if pattern matches the empty string.
                errorState.value =  !newValue.text.matches(pattern)
            }

            else -> {
                valueState.value = newValue
                errorState.value = !newValue.text.matches(pattern)
            }
        }
    }
}
