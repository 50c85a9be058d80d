/*
 * On each text change, sets validState to true only if all three rule flags given at construction
 * hold and the text is 8 to 16 characters long, so 7 or 17 characters gives false.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState

class PasswordLengthCheck(
    private val hasLetterRule: Boolean,
    private val hasDigitRule: Boolean,
    private val hasSymbolRule: Boolean,
    private val validState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val isValid = hasLetterRule &&
            hasDigitRule &&
            hasSymbolRule &&
            text.length in 8..16
        validState.value = isValid
    }
}
