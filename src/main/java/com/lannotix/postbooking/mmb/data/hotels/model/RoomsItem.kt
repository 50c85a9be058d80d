/*
 * Holds eight nullable properties, each defaulting to null, that RoomsItemJsonAdapter fills from a
 * JSON object; @Keep stops code shrinking from removing or renaming the class.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RoomsItem(
    val itemId: String? = null,

    val fare: Fare? = null,

    val name: String? = null,

    val guestDetails: GuestDetails? = null,

    val type: String? = null,

    val otherAttributes: OtherAttributes? = null,

    val referenceId: String? = null,

    val bookingDetails: BookingDetails? = null
)
