/*
 * Change callback shared by many inputs: caseIndex picks how the raw value is read, and each
 * branch passes the extracted text plus the current state value to onChange. Text fields return
 * Unit; the country picker also returns the name.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.genericcountrylisting.CountryListingModel

class TextFieldChangeHandler(
    @JvmField val onChange: (String, Any?) -> Unit,
    @JvmField val state: MutableState<Any>,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (caseIndex) {
            // Index 18 is not listed, so it takes the country branch like any other unlisted
            // value; here value must be a TextFieldValue or the cast throws ClassCastException.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19 -> {
                val textFieldValue = value as TextFieldValue
                onChange(textFieldValue.text, state.value)
                Unit
            }
            else -> {
                // Country picker: reports the selected country's name and returns it, empty when there is none
                val data = (value as? CountryListingModel)?.countryName ?: ""
                onChange(data, state.value)
                (if (value is CountryListingModel) value else null)?.countryName ?: ""
            }
        }
    }
}
