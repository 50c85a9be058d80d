/*
 * Holds an address parsed by Moshi; every field is nullable, and all but city default to null.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Address(
    val address: String? = null,
    val city: String?,
    val countryCode: String? = null,
    val postcode: String? = null,
    val state: String? = null
)
