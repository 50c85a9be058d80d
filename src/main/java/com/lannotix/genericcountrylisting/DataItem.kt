/*
 * Closed set of listing rows: a titled header, one shared empty placeholder instance, and a body
 * row holding a country model, listing type and optional dialing-code label.
 */
package com.lannotix.genericcountrylisting

import androidx.annotation.Keep

@Keep
sealed class DataItem {

    data class Header(val title: String) : DataItem()

    class Empty : DataItem() {
        companion object {
            val EMPTY = Empty()
        }
    }

    data class Body(
        val title: String,
        val listingType: CountryListingHelper.TYPE,
        val countryModel: CountryListingModel,
        val dialingCodeLabel: String = ""
    ) : DataItem()
}
