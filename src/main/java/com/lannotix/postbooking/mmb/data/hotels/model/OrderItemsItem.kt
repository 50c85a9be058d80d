/*
 * Holds one item of an order. name and status are non-null, and bookingReference and
 * bookingDetails have no default values.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderItemsItem(
    val itemId: String? = null,
    val fare: Fare? = null,
    val bookingReference: String?,
    val rooms: List<RoomsItem?>? = null,
    val name: String,
    val type: String? = null,
    val referenceId: String? = null,
    val status: String,
    val bookingDetails: BookingDetails?
)
