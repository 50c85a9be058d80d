/*
 * Booking data class with a generated Moshi adapter; checkin, address and checkout have no
 * defaults, so constructor callers must pass them, unlike the other five.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BookingDetails(
        val numberOfGuest: NumberOfGuest? = null,
        val checkin: String?,
        val address: Address?,
        val numberOfRooms: Int? = null,
        val checkout: String?,
        val childrenAge: List<Int?>? = null,
        val specialRequest: String? = null,
        val rateId: String? = null
)
