/*
 * Routes one argument to a state update chosen by the constructor's kind, which fixes the branch
 * for the handler's lifetime. Each call casts the argument to the type its branch expects, writes
 * to one or both shared MutableState holders, and returns Unit, a display String or a delegated
 * handler's result. Text branches pair a field value with an error or emptiness flag, country
 * branches derive a name or dialing code, and layout branches record position and size.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.input.TextFieldValue

import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.onDropdownItemSelected
import com.lannotix.phoenix.components.onSuggestionSelected
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.ui.pages.nationalIdPattern

/**
 * Single-argument callback shared by several form fields and layout hooks.
 * [kind] selects the behaviour; [firstState] and [secondState] are the states it reads and updates.
 */
class FormFieldHandler(
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The type of p1 must match kind: a TextFieldValue, CountryInfo, Boolean, ListView.Model or
     * LayoutCoordinates. Any other type throws ClassCastException. Most kinds
     * return Unit. Kinds 9, 11, 13 and 15 return a String.
     */
    override fun invoke(p1: Any?): Any? {
        // The branch is picked by kind, not by p1's runtime type; kinds 16, 22 and every unlisted
        // value, negatives included, fall to the email branch at the end.
        return when (kind) {
            0 -> {
                // Kinds 0 and 1 ignore p1 and read the current value from firstState, which must
                // already hold a TextFieldValue; secondState becomes true for non-empty text.
                val text = (firstState.value as TextFieldValue).text
                secondState.value = text.isNotEmpty()
                Unit
            }
            1 -> {
                val text = (firstState.value as TextFieldValue).text
                secondState.value = text.isNotEmpty()
                Unit
            }
            2 -> {
                val newValue = p1 as TextFieldValue
                val text = newValue.text
                // false for an empty field, null otherwise
                secondState.value = if (text.isEmpty()) false else null
                firstState.value = newValue
                Unit
            }
            3 -> {
                val newValue = p1 as TextFieldValue
                // Kinds 3 and 4 store only the String, dropping cursor and selection, while kinds
                // 7 and 8 apply the same check but keep the whole value.
                firstState.value = newValue.text
                val text = newValue.text
                // The error is true for empty text or any character that is neither a letter nor
                // whitespace: "Ann Lee" gives false, while "Ann2" and "" give true.
                val shouldShowError = text.isEmpty() ||
                        !text.all { character ->
                            val isAlphaOrWhitespace = character.isLetter() || character.isWhitespace()
                            isAlphaOrWhitespace
                        }
                secondState.value = shouldShowError
                Unit
            }
            4 -> {
                val newValue = p1 as TextFieldValue
                firstState.value = newValue.text
                val text = newValue.text
                val shouldShowError = text.isEmpty() ||
                        !text.all { character ->
                            val isAlphaOrWhitespace = character.isLetter() || character.isWhitespace()
                            isAlphaOrWhitespace
                        }
                secondState.value = shouldShowError
                Unit
            }
            5 -> {
                // Tracked on every kind-5 call, before the argument is checked.
                SsoAnalytics.trackSignupCodeClick()
                // A safe cast, so null or a non-CountryInfo p1 yields no code, which leaves
                // firstState alone and sets secondState to the empty string.
                val countryInfo = p1 as? CountryInfo
                val dialingCode = countryInfo?.dialingCode
                val dialingCodeStr = dialingCode ?: ""
                if (dialingCode != null) {
                    firstState.value = false
                }
                // Code 44 becomes "+44", stored and returned; an empty code stays empty with no
                // plus sign.
                val formattedCode = if (dialingCodeStr.isNotEmpty()) "+$dialingCodeStr" else dialingCodeStr
                secondState.value = formattedCode
                secondState.value
            }
            6 -> {
                val checked = p1 as Boolean
                firstState.value = checked
                // Reads back the value just written, so secondState is always the negation of
                // checked.
                secondState.value = !(firstState.value as Boolean)
                Unit
            }
            7 -> {
                val newValue = p1 as TextFieldValue
                firstState.value = newValue
                val text = newValue.text
                val shouldShowError = text.isEmpty() ||
                        !text.all { character -> character.isLetter() || character.isWhitespace() }
                secondState.value = shouldShowError
                Unit
            }
            8 -> {
                val newValue = p1 as TextFieldValue
                firstState.value = newValue
                val text = newValue.text
                val shouldShowError = text.isEmpty() ||
                        !text.all { character -> character.isLetter() || character.isWhitespace() }
                secondState.value = shouldShowError
                Unit
            }
            9 -> {
                val countryInfo = p1 as? CountryInfo
                val dialingCode = countryInfo?.dialingCode
                if (dialingCode != null) {
                    firstState.value = false
                    secondState.value = dialingCode
                    // The return leaves invoke directly, with the bare code stored and the
                    // prefixed one returned, so 44 stores 44 and returns "+44". Without a code,
                    // both states are unchanged and "" is returned.
                    return "+$dialingCode"
                }
                ""
            }
            10 -> {
                val newValue = p1 as TextFieldValue
                firstState.value = newValue
                // True when the text fails nationalIdPattern, since matches requires the whole
                // text to match.
                secondState.value = !nationalIdPattern.matches(newValue.text)
                Unit
            }
            11 -> {
                val countryInfo = p1 as? CountryInfo
                val name = countryInfo?.name ?: ""
                // A null or non-CountryInfo p1 leaves an empty field, a cleared flag and a
                // returned "".
                firstState.value = TextFieldValue(name)
                secondState.value = false
                countryInfo?.name ?: ""
            }
            12 -> {
                val isChecked = p1 as Boolean
                firstState.value = isChecked
                // Only checking resets secondState to an empty TextFieldValue; unchecking keeps
                // the text already there.
                if (isChecked) {
                    secondState.value = TextFieldValue()
                }
                Unit
            }
            13 -> {
                val countryInfo = p1 as? CountryInfo
                val name = countryInfo?.name ?: ""
                firstState.value = TextFieldValue(name)
                secondState.value = false
                countryInfo?.name ?: ""
            }
            14 -> {
                val newValue = p1 as TextFieldValue
                firstState.value = null
                secondState.value = newValue
                Unit
            }
            15 -> {
                val countryInfo = p1 as? CountryInfo
                val dialingCode = countryInfo?.dialingCode
                if (dialingCode != null) {
                    firstState.value = false
                    // Unlike kind 9, the prefixed code is stored as a TextFieldValue, so the field
                    // shows "+44" for code 44.
                    secondState.value = TextFieldValue("+$dialingCode")
                    return "+$dialingCode"
                }
                ""
            }
            // Kinds 17 and 18 pass both states and the cast argument to the named handler and
            // return whatever it returns.
            17 -> onSuggestionSelected(firstState, secondState, p1 as ListView.Model)
            18 -> onDropdownItemSelected(firstState, secondState, p1 as ListView.Model)
            // Kinds 19 to 21 are the coachmark anchors' hooks, which store the same two values.
            19, 20, 21, 23 -> {
                val layoutCoordinates = p1 as LayoutCoordinates
                // Position is relative to the parent layout, not the window, and size is in
                // pixels.
                firstState.value = layoutCoordinates.positionInParent()
                secondState.value = layoutCoordinates.size
                Unit
            }
            24 -> {
                val newValue = p1 as TextFieldValue
                firstState.value = newValue
                val text = newValue.text
                // Kinds 24 and 25 flag an empty field, the inverse of the flag kinds 0 and 1 set.
                secondState.value = text.isEmpty()
                Unit
            }
            25 -> {
                val newValue = p1 as TextFieldValue
                firstState.value = newValue
                val text = newValue.text
                secondState.value = text.isEmpty()
                Unit
            }
            else -> {
                val newValue = p1 as TextFieldValue
                val text = newValue.text
                // True only for non-empty text that isValidEmail accepts, so an empty field is
                // never marked valid while secondState flags it.
                firstState.value = isValidEmail(text) && text.isNotEmpty()
                secondState.value = text.isEmpty()
                Unit
            }
        }
    }
}
