/*
 * Moshi-serialized payload pairing a type string with a Bookings value, both null by default.
 */
package com.lannotix.postbooking.mmb.data

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BookingsData(
    val type: String? = null,
    val bookings: Bookings? = null
)
