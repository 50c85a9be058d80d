package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * orderId is the only non-null property. JSON that lacks it or sets it to null cannot produce a
 * Hotel.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Hotel(
    val name: String?,
    val status: String?,
    val location: String?,
    val orderId: String,
    val orderNumber: String?,
    val checkInDate: String?,
    val checkoutDate: String?,
    val checkInDisplay: String?,
    val checkOutDisplay: String?,
)
