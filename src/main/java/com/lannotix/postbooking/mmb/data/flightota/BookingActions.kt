/*
 * Holds an action's nullable type, text, link and bookingActionType, all defaulting to null; only
 * bookingActionType is mutable.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BookingActions(
    val type: String? = null,
    val text: String? = null,
    val link: BookingActionsLink? = null,
    var bookingActionType: String? = null
)
