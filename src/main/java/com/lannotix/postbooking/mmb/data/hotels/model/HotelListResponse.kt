/*
 * Wraps the decoded orders list, which stays null when the JSON lacks it.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HotelListResponse(

        val orders: List<OrdersItem?>? = null
)
