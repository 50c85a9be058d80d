/*
 * Filters the dialing-code list as the user types. Empty input puts the full list back on
 * `countries` at once. Any other text runs `filterCountries` on the io scheduler and hands the
 * result, on the main thread, to `FetchCountryListConsumer`, which posts it and disposes the
 * subscription.
 */
package com.lannotix.core.ui.countryCodeSearch

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class CountryCodeTextWatcher(private val model: DialingCodeViewModel) : TextWatcher {

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (TextUtils.isEmpty(s)) {
            true -> model.countries.value = DialingCodeViewModel.Companion.getCountryList(model)
            else -> {
                // The text is copied to a String first because `s` can keep changing after this
                // callback returns, before the background callable reads it.
                val query = s.toString()
                model.disposable = Single.fromCallable(Callable {
                    DialingCodeViewModel.Companion.filterCountries(model, query)
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        FetchCountryListConsumer(
                            model
                        )
                    )
            }
        }
    }
}
