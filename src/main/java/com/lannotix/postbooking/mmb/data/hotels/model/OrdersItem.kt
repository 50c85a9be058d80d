/*
 * Describes one order with its id, items, fare, payments, customer and cancellations. Only
 * orderId, orderNumber and orderItems have no default, and orderNumber must be given but may be
 * null.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrdersItem(
  val cancellations: List<CancellationsItem>? = null,
  val createdAt: String? = null,
  val orderType: String? = null,
  val fare: Fare? = null,
  val orderId: String,
  val orderNumber: String?,
  val detailsPageHref: String? = null,
  val orderKey: String? = null,
  val payments: List<PaymentsItem>?= null,
  val customerInfo: CustomerInfo?= null,
  val orderItems: List<OrderItemsItem>,
  val status: String? = null,
)
