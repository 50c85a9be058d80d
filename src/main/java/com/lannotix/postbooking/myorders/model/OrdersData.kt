/*
 * Holds one orders section for Moshi to read and write: its category, the order cards, a divider
 * flag and an optional error.
 */
package com.lannotix.postbooking.myorders.model

import androidx.annotation.Keep
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.postbooking.util.PostBookingHelper
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrdersData(val type: OrderType? = null,
                      val orders: List<OrderCardData>? = null,
                      val shouldAddListDivider: Boolean = false,
                      val error: Pair<PostBookingHelper.ErrorType, String>? = null)
