/*
 * Holds one state or province read from JSON under capitalized keys, every field optional and null
 * by default.
 */
package com.lannotix.genericcountrylisting.data.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CountryState(

    @Json(name = "Name") val name: String? = null,

    @Json(name = "ProvinceStateCode") val provinceStateCode: String? = null,

    @Json(name = "Id") val id: String? = null
) {
    /** "State, Country", as the state listing shows it; never sent or read. */
    @Transient
    var stateDescription: String? = null

    /**
     * Builds a display entry from a name and description, leaving provinceStateCode and id null.
     */
    constructor(name: String?, stateDescription: String?) : this(name = name) {
        this.stateDescription = stateDescription
    }
}
