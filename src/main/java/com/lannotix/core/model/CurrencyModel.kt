/*
 * Holds a currency code, symbol and price for Moshi JSON and Java serialization.
 */
package com.lannotix.core.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class CurrencyModel(
    var fromCurrency: String = "",
    var symbol: String = "¥",
    var price: Float = 0.0f
) : Serializable {

    fun setCurrencyCountry(_countryCode: String?) {
        // A null code becomes an empty string, so fromCurrency is never null.
        fromCurrency = _countryCode ?: ""
    }

}
