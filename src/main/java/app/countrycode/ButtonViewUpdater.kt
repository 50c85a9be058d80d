/*
 * Wraps a callback in a function value whose behaviour is fixed by the selector. Selectors 0 and 1
 * pull a display string out of the input, pass it to the callback and return it, or return ""
 * without calling back. Any other selector forwards the input to the callback.
 */
package app.countrycode

import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.genericcountrylisting.data.model.CountryState
import io.ktor.client.plugins.DefaultRequest

class ButtonViewUpdater(
    val function: (Any?) -> Any?,
    val selector: Int
    ):(Any?) -> Any?{
    override fun invoke(input: Any?): Any {
        return when (selector) {
            0 -> {
                if ((input as? CountryState)?.name != null) {
                    function.invoke((input as? CountryState)?.name ?: "")
                    return (input as? CountryState)?.name ?: ""
                }
                return ""
            }
            1 -> {
                if ((input as? CountryListingModel)?.dialingCode != null) {
                    // Prefixes the dialing code with a plus, so a code of 44 reaches both the
                    // callback and the caller as "+44".
                    function.invoke("+${(input as? CountryListingModel)?.dialingCode}")
                    return "+${(input as? CountryListingModel)?.dialingCode}"
                }
                return ""
            }
            else -> {
                // This cast is unchecked, so any other input type throws ClassCastException, and
                // the callback's result is discarded.
                function.invoke(input as DefaultRequest.DefaultRequestBuilder)
                Unit
            }
        }
    }
}
