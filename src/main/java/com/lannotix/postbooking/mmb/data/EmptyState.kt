package com.lannotix.postbooking.mmb.data

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * A Bookings subtype; stateType defaults to null, so an empty JSON object still parses.
 */
@JsonClass(generateAdapter = true)
@Keep
data class EmptyState(
    val stateType: String? = null
) : Bookings()
