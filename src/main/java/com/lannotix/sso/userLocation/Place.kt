/*
 * Holds one location record as twelve nullable strings, each defaulting to null; Moshi reads and
 * writes it through the generated PlaceJsonAdapter, and @Keep stops shrinking from removing it.
 */
package com.lannotix.sso.userLocation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Place(
    val area: String? = null,
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val fullForm: String? = null,
    val id: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val place: String? = null,
    val postalCode: String? = null,
    val provider: String? = null,
    val state: String? = null
)
