/*
 * On the main thread, publishes a country list to the model's `countries` LiveData, then disposes
 * the model's current subscription.
 */
package com.lannotix.core.ui.countryCodeSearch

import io.reactivex.functions.Consumer

class FetchCountryListConsumer(private val model: DialingCodeViewModel) : Consumer<List<CountryModel>> {
    override fun accept(t: List<CountryModel>?) {
        run {
            model.countries.value = t
            DialingCodeViewModel.Companion.getDisposable(model).dispose()
        }
    }
}
