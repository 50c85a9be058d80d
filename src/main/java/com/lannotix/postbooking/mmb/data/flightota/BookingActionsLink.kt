/*
 * Holds nullable web and mobile strings, both null by default, mapped by
 * BookingActionsLinkJsonAdapter.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BookingActionsLink(
    val web: String? = null,
    val mobile: String? = null
)
