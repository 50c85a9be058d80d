/*
 * Loads country names and dialing codes from a raw JSON resource and parses them on a background
 * thread. The result is sorted by pinyin when no language preference is stored, or by name when
 * one is, and is published through the `countries` LiveData. The parsed entries stay in
 * `countryList`, which is the list that `filterCountries` searches, so searches return nothing
 * until `fetchCountryList` has completed. The `disposable` field is shared with the text watcher
 * and the consumer. `onCleared` reads it, so it must have been assigned by then, or the lateinit
 * access throws.
 */
package com.lannotix.core.ui.countryCodeSearch

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lannotix.core.R
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import decoder.StringDecoder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

class DialingCodeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the list on screen, either the full sorted list or a filtered subset. It is set on the
     * main thread by the consumer or the text watcher.
     */
    internal val countries = MutableLiveData<List<CountryModel>>()
    /**
     * Holds the latest subscription and is overwritten by each fetch or search. Reading it before
     * the first assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var disposable: Disposable

    /**
     * `parseCountryList` appends to this list with addAll and never clears it first.
     */
    private val countryList: ArrayList<CountryModel> = arrayListOf()
    private val iPreferenceHelper: IPreferenceHelper by KoinJavaComponent.inject(IPreferenceHelper::class.java)

    public override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun fetchCountryList(context: Context) {
        // The whole resource is read on the calling thread, and only the parsing moves to the io
        // scheduler. `use` closes the reader even if reading fails.
        val json = context.resources.openRawResource(R.raw.new_country_list).bufferedReader().use { it.readText() }
        disposable = Single.fromCallable(FetchCountryListCallable(this, json))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FetchCountryListConsumer(this))
    }

    /**
     * A null language is treated the same as an empty one.
     */
    private fun isPreferenceEmpty(): Boolean = (iPreferenceHelper.language ?: "").equals(
        "", ignoreCase = true
    )

    companion object {
        private var key0: Char = '\u0000'
        private var key1: Char = '\u0000'
        private var key2: Char = '\u0000'
        private var key3: Char = '\u0000'

        init {
            initKeys()
        }

        @JvmStatic
        fun getDisposable(model: DialingCodeViewModel): Disposable {
            return model.disposable
        }

        @JvmStatic
        fun getCountryList(model: DialingCodeViewModel): ArrayList<CountryModel> {
            return model.countryList
        }

        @JvmStatic
        fun parseCountryList(model: DialingCodeViewModel, jsonObject: JSONObject): List<CountryModel> {
            // Every top-level value must be a JSONObject, or the cast throws ClassCastException. A
            // missing "DialingCode" makes `get` throw JSONException.
            val keys = jsonObject.keys()
            val countryList = mutableListOf<CountryModel>()

            while (keys.hasNext()) {
                val key = keys.next()
                val jsonCountry = jsonObject.get(key) as JSONObject
                val country = CountryModel()
                country.name = jsonCountry.get(
                    decodeString(charArrayOf()).intern()
                ).toString()
                country.dialingCode = jsonCountry.get("DialingCode").toString()
                if (model.isPreferenceEmpty()) {
                    // Pinyin is computed only when no language is set, which matches the sort key
                    // chosen below.
                    country.namePinYin = PinyinUtils.getPinYin(country.name)
                }
                countryList.add(country)
            }
            if (model.isPreferenceEmpty()) {
                // `compareBy` orders null keys before non-null ones, so entries without a pinyin
                // value sort first.
                model.countryList.addAll(countryList.sortedWith(compareBy<CountryModel>({ it.namePinYin })))
            } else {
                model.countryList.addAll(countryList.sortedWith(compareBy<CountryModel>({ it.name })))
            }
            // Returns the shared list rather than the local one, so callers get everything
            // accumulated so far.
            return model.countryList
        }

        @JvmStatic
        fun filterCountries(model: DialingCodeViewModel, str: String): List<CountryModel> {
            run {
                val filteredList = arrayListOf<CountryModel>()

                // A country matches when the query appears, ignoring case, in its name or in its
                // dialing code. For example, "ind" matches "India" and "Indonesia". The else-if
                // adds each country at most once, even when both fields match.
                model.countryList.forEach {
                    if ((it.name ?: "").contains(str, ignoreCase = true)) {
                        filteredList.add(it)
                    }
                    else if ((it.dialingCode ?: "").contains(str, ignoreCase = true)) {
                        filteredList.add(it)
                    }
                }
                return filteredList
            }
        }

        // Decodes an encoded string two chars at a time; the first decoded char holds the length.
        private fun decodeString(stringArray: CharArray): String {
            val decodedArray = CharArray(stringArray.size)
            val charArray = CharArray(2)
            var messageIndex = 0

            while (messageIndex < stringArray.size) {
                charArray[0] = stringArray[messageIndex]
                charArray[1] = stringArray[messageIndex + 1]
                StringDecoder.decodePair(
                    charArray,
                    key0,
                    key1,
                    key2,
                    key3
                )
                decodedArray[messageIndex] = charArray[0]
                decodedArray[messageIndex + 1] = charArray[1]
                messageIndex += 2
            }
            return String(decodedArray, 1, decodedArray[0].toInt())
        }

        private fun initKeys() {
            key2 = '\uef8a'
            key3 = '\u3caf'
            key0 = '\ucb05'
            key1 = '\u2d8b'
        }
    }
}
