/*
 * Handles focus changes on a signup password field. It logs an analytics event when the field
 * gains focus. When the field loses focus while holding text, it writes the password's validity
 * into validState.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.SsoAnalytics

class PasswordFocusHandler(
    private val passwordState: MutableState<TextFieldValue>,
    private val hasLetterRule: Boolean,
    private val hasDigitRule: Boolean,
    private val hasSymbolRule: Boolean,
    private val validState: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            SsoAnalytics.trackSignupPasswordClick()
        }
        // Leaving an empty field does not change validState. The three rule flags are fixed at
        // construction, so only the length is checked here: with all flags true, 12 characters
        // gives true and 17 gives false.
        if (!focusState.isFocused && passwordState.value.text.isNotEmpty()) {
            val isValid = hasLetterRule &&
                hasDigitRule &&
                hasSymbolRule &&
                passwordState.value.text.length in 8..16
            validState.value = isValid
        }
    }
}
