/*
 * Holds optional child and adult counts, both null when not supplied.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NumberOfGuest(
    val child: Int? = null,
    val adult: Int? = null,
)
