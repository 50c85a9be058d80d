/*
 * Holds a place's country, city, coordinates and nearest airport, each optional and null by
 * default, with coordinates kept as strings.
 */
package com.lannotix.model

import androidx.annotation.Keep

@Keep
data class Location(
    val countryName: String? = null,
    val geoCountryCode: String? = null,
    val countryCode: String? = null,
    val city: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val nearestAirport: String? = null
)
