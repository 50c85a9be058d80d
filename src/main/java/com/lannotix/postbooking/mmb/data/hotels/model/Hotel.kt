/*
 * Defines a table name constant and the Hotel record. orderId is its only required field; every
 * other field is a nullable string that defaults to null.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

const val HOTEL_TABLE_NAME = "hotel"

@JsonClass(generateAdapter = true)
@Keep
data class Hotel(
    val name: String? = null,
    val status: String? = null,
    val location: String? = null,
    val orderId: String,
    val orderNumber: String? = null,
    val checkInDate: String? = null,
    val checkoutDate: String? = null,
    val checkInDisplay: String? = null,
    val checkOutDisplay: String? = null,
)
