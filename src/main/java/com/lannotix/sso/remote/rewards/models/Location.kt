/*
 * Moshi-serialised location with an optional country and nearest airport.
 */
package com.lannotix.sso.remote.rewards.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Location(
    val country: String? = null,
    val nearestAirport: String? = null
)
