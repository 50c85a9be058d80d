/*
 * Holds an optional total and an untyped breakdown list, both null by default.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Fee(
    val totalAmount: Double? = null,
    val breakdown: List<Any?>? = null
)
