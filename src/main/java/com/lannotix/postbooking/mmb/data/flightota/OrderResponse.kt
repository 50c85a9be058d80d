/*
 * Models a paged list of OrderBooking entries plus page, limit and total integers, each nullable
 * with a null default.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderResponse(
    val page: Int? = null,
    val limit: Int? = null,
    val total: Int? = null,
    val data: List<OrderBooking>? = null
)
