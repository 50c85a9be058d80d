/*
 * Runs on the io scheduler for `fetchCountryList`. It parses the JSON text and returns the model's
 * accumulated, sorted country list.
 */
package com.lannotix.core.ui.countryCodeSearch

import org.json.JSONObject
import java.util.concurrent.Callable

class FetchCountryListCallable(
    private val model: DialingCodeViewModel,
    private val jsonString: String
) :
    Callable<List<CountryModel>> {
    override fun call(): List<CountryModel> {

        return DialingCodeViewModel.Companion.parseCountryList(model, JSONObject(jsonString))
    }
}
