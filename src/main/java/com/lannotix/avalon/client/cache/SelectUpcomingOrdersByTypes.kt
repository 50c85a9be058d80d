package com.lannotix.avalon.client.cache

import com.lannotix.avalon.models.Order

/**
 * Holds one query result row where only the booking id and type are required; the date, time,
 * flags, index, decoded Order and upcomingOrder may each be null.
 */
data class SelectUpcomingOrdersByTypes(
    val bookingId: kotlin.String,
    val type: kotlin.String,
    val fulfilmentDate: kotlin.String?,
    val fulfilmentTime: kotlin.String?,
    val isUpcomingOrder: kotlin.String?,
    val insertIndex: kotlin.String?,
    val _order: Order?,
    val upcomingOrder: kotlin.String?
)
