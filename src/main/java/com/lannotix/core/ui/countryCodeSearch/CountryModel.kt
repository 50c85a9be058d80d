/*
 * Parcelable country record; every field defaults to null, and @Keep stops code shrinkers from
 * removing or renaming it.
 */
package com.lannotix.core.ui.countryCodeSearch

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CountryModel(
    var name: String? = null,
    var code: String? = null,
    var code3C: String? = null,
    var dialingCode: String? = null,
    var stateName: String? = null,
    var stateKey: String? = null,
    var namePinYin: String? = null
) : Parcelable
