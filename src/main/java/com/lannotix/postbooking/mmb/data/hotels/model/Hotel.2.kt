package com.lannotix.postbooking.mmb.data.hotels.model

const val HOTEL_TABLE_NAME = "hotel"
/**
 * orderId has no default, so every Hotel needs one.
 */
data class Hotel(

    val name: String? = null,

    val status: String? = null,

    val location: String? = null,
    val orderId: String,
    val orderNumber: String? = null,
    val checkInDate: String? = null,
    val checkoutDate: String? = null,
    val checkInDisplay: String? = null,
    val checkOutDisplay: String? = null
)
