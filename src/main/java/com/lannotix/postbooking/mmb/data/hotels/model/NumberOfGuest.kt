/*
 * Holds adult and child guest counts; either may be absent or null.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NumberOfGuest(
    val adult: Int? = null,
    val child: Int? = null
)
