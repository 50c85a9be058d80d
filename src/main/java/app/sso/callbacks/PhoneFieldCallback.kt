/*
 * Handles three events of a phone number field over three shared states, chosen by kind. Kind 0
 * reacts to a picked country. Kind 1 passes layout coordinates to setTracked. Other kinds clean
 * typed input.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.client.isValidPhoneNumber
import com.lannotix.sso.models.CountryInfo
import com.lannotix.ui.setTracked
import com.brirazo.libs.utils.isValidPattern

class PhoneFieldCallback(
    private val phoneNumberState: MutableState<Any?>,
    private val countryCodeState: MutableState<Any?>,
    private val validState: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            // An empty number skips validation and leaves validState as it was.
            if ((phoneNumberState.value as TextFieldValue).text.isNotEmpty()) {
                val invalid = try {
                    // Validation reads countryCodeState before it is replaced below, so the code
                    // checked is the one already in the field. validState holds true when the
                    // number is invalid.
                    isValidPhoneNumber(
                        (countryCodeState.value as TextFieldValue).text
                            .removePrefix("+")
                            .toInt(),
                        (phoneNumberState.value as TextFieldValue).text.toLong(),
                    ).not()
                } catch (ignored: Throwable) {
                    // Any parse failure counts as invalid, for example a code of only "+" or a
                    // number too long for Long.
                    true
                }
                validState.value = invalid
            }
            (p1 as? CountryInfo)?.dialingCode?.also {
                countryCodeState.value = TextFieldValue("+$it")
            }?.let { "+$it" }.orEmpty()
        }
        1 -> {
            setTracked(phoneNumberState, (p1 as LayoutCoordinates).positionInRoot())
            setTracked(countryCodeState, (p1 as LayoutCoordinates).positionInParent())
            setTracked(validState, (p1 as LayoutCoordinates).size)
            Unit
        }
        else -> {
            val fieldValue = p1 as TextFieldValue
            val number = fieldValue.text
            // Only leading zeros are dropped before non-digits are removed. For "0 0123-45",
            // dropWhile gives " 0123-45" and filter gives "012345", so a zero after a space
            // survives.
            val filtered1 = number.dropWhile { it.equals('0') }
            val filtered2 = filtered1.filter { it.isDigit() }
            phoneNumberState.value = filtered2
            countryCodeState.value = TextFieldValue(text = phoneNumberState.value as String)
            // The pattern check runs on the raw text, not the filtered digits.
            validState.value = fieldValue.text.isValidPattern()
            Unit
        }
    }
}
