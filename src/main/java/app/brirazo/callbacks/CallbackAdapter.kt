/*
 * Adapts typed UI events to a single untyped callback. For each kind it chooses how to cast the
 * incoming value and what to pass on and return. Most kinds cast to one type, pass it or its text
 * to callback, and return Unit. Kinds 20 and 28, and the fallback for kinds outside 0 to 28,
 * return a string derived from a CountryListingModel. Kind 21 returns the callback's result in a
 * list. Every branch except the country ones uses a hard cast, so a value of the wrong type throws
 * ClassCastException.
 */
package app.brirazo.callbacks

import androidx.compose.ui.text.input.TextFieldValue

import com.lannotix.chat.models.FeaturedItem
import com.lannotix.chat.models.ViewMoreData
import com.lannotix.chat.ui.compose.ChatToolbar.ToolbarMoreOptions
import com.lannotix.genericcountrylisting.CountryListingModel
import com.brirazo.libs.utils.BriraZoLogger
import com.facebook.react.bridge.ReactApplicationContext

import io.quateza.kmp.core.models.ClientException

class CallbackAdapter(
    val callback: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0, 2 -> {
            // Kinds 0 and 2 log the whole exception and pass on only its code. Kind 1 passes on
            // the code without logging.
            val e = value as ClientException
            BriraZoLogger.e("$e")
            callback(e.code)
            Unit
        }
        1 -> {
            val e = value as ClientException
            callback(e.code)
            Unit
        }
        3 -> {
            val event = value as ViewMoreData
            callback(event)
            Unit
        }
        4 -> {
            val item = value as FeaturedItem
            callback(item)
            Unit
        }
        5 -> {
            val event = value as String
            callback(event)
            Unit
        }
        6 -> {
            val url = value as String
            callback(url)
            Unit
        }
        7 -> {
            val event = value as String
            callback(event)
            Unit
        }
        8 -> {
            val event = value as String
            callback(event)
            Unit
        }
        9 -> {
            val allEvents = value as ToolbarMoreOptions
            callback(allEvents)
            Unit
        }
        10 -> {
            val event = value as String
            callback(event)
            Unit
        }
        11 -> {
            val event = value as String
            callback(event)
            Unit
        }
        12 -> {
            // Each text-field kind passes on only the text and drops the selection and
            // composition.
            val charList = value as TextFieldValue
            callback(charList.text)
            Unit
        }
        14 -> {
            val charList = value as TextFieldValue
            callback(charList.text)
            Unit
        }
        15 -> {
            val charList = value as TextFieldValue
            callback(charList.text)
            Unit
        }
        16 -> {
            val charList = value as TextFieldValue
            callback(charList.text)
            Unit
        }
        17 -> {
            val charList = value as TextFieldValue
            callback(charList.text)
            Unit
        }
        18 -> {
            val charList = value as TextFieldValue
            callback(charList.text)
            Unit
        }
        19 -> {
            val charList = value as TextFieldValue
            callback(charList.text)
            Unit
        }
        20, 28 -> {
            // The dialing code is both passed on and returned with a leading plus, so a code of 60
            // gives "+60". If the value is not a model or the code is null, the result is an empty
            // string and callback is not called.
            if ((value as? CountryListingModel)?.dialingCode != null) {
                callback("+${(value as? CountryListingModel)?.dialingCode}")
                "+${(value as? CountryListingModel)?.dialingCode}"
            } else ""
        }
        13 -> {
            val chatInput = value as TextFieldValue
            callback(chatInput.text)
            Unit
        }

        21 -> {
            val reactApplicationContext = value as ReactApplicationContext
            // Kind 21 returns the callback's result wrapped in a one-element list instead of Unit.
            listOf(callback(reactApplicationContext))
        }
        22 -> {
            val event = value as String
            callback(event)
            Unit
        }
        23 -> {
            val imageData = value as TextFieldValue
            callback(imageData.text)
            Unit
        }
        24 -> {
            val charList = value as TextFieldValue
            callback(charList.text)
            Unit
        }
        25 -> {
            val charList = value as TextFieldValue
            callback(charList.text)
            Unit
        }
        26 -> {
            val voiceData = value as TextFieldValue
            callback(voiceData.text)
            Unit
        }
        27 -> {
            val charList = value as TextFieldValue
            callback(charList.text)
            Unit
        }
        else -> {
            // The fallback passes on the model only when the value is a CountryListingModel and
            // returns its countryName. It returns an empty string when the value is another type
            // or the name is null.
            val event = value as? CountryListingModel
            if (event != null) callback(event)
            ((value as? CountryListingModel)?.countryName ?: "")
        }
    }
}
