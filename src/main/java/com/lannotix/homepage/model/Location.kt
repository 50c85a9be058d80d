/*
 * Holds a place's five string fields, none nullable; its adapter requires every one.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Location(
    val country: String,
    val latitude: String,
    val longitude: String,
    val city: String,
    val nearestAirport: String
)
