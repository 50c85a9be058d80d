/*
 * JSON model of a postal address in which every field is optional and defaults to null when
 * absent.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Address(
    val state: String? = null,
    val countryCode: String? = null,
    val postcode: String? = null,
    val country: String? = null,
    val city: String? = null,
    val address: String? = null
)
