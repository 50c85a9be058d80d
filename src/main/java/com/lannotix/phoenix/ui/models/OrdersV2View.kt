/*
 * Nests an order-type enum and three order data classes; every data-class field is nullable and
 * defaults to null.
 */
package com.lannotix.phoenix.ui.models

class OrdersV2View {
    enum class OrderType {
        hotel,
        ride,
        food,
        gift,
        xpress,
        flights,
        snap,
        shop,
        movetix,
        none
    }

    /**
     * An avatar can be given either as a URL string or as an Int resource id.
     */
    data class PastOrder(
        val avatarUrl: String? = null,
        val avatarRes: Int? = null,
        val text: String? = null,
        val subText: String? = null,
        val subTextColor: String? = null,
        val descText: String? = null,
        val endText: String? = null
    )

    data class ViewAllOrders(
        val title: String? = null
    )

    data class BookingInfo(
        val title: String? = null,
        val desc: String? = null
    )
}
