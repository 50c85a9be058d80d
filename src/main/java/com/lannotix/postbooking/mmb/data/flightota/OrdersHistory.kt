package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Object Class representation for Orders History, split into upcoming and past orders
 */
@Keep
@JsonClass(generateAdapter = true)
data class OrdersHistory(
    val upcomingOrders: List<OrderItem>? = null,
    val pastOrders: List<OrderItem>? = null
)
