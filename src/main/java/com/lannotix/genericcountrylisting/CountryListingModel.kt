package com.lannotix.genericcountrylisting

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A [Parcelable] data class to store countries information including name, country code, dialing code, state name and state key
 * @property countryName the name of the country
 * @property countryCode the country code of the country
 * @property dialingCode the dialling code of the country
 * @property stateName the name of the state within the country
 * @property stateKey the key of the state within the country
 * @property countryCode3C the 3-letter country code of the country
 * @property namePinYin the pinyin form of the name
 */
@Keep
@Parcelize
data class CountryListingModel(
    var countryName: String? = null,
    var countryCode: String? = null,
    var dialingCode: String? = null,
    var stateName: String? = null,
    var stateKey: String? = null,
    var countryCode3C: String? = null,
    var namePinYin: String? = null
) : Parcelable
