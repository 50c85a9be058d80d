/*
 * Flattens each order's segmentedOrders into one list, then sorts it by sortingTimestamp: newest
 * first for past orders, oldest first otherwise.
 */
@file:JvmName("OrderKt")

package com.lannotix.avalon.models

fun List<Order>.getSortedSegmentedOrders(fulfilmentTime: Order.FulfillmentTime): List<Order> {
    if (this.isEmpty()) return emptyList()
    val allSegmentedOrders: MutableList<Order> = mutableListOf()
    for (order: Order in this) {
        allSegmentedOrders.addAll(order.segmentedOrders)
    }
    val sorted: MutableList<Order> = allSegmentedOrders.toMutableList()
    // Past orders newest first, all others oldest first
    when (fulfilmentTime) {
        // The sort is stable, so two segments with timestamp 5 keep their flattened order.
        Order.FulfillmentTime.past -> sorted.sortByDescending { it.sortingTimestamp }
        else -> sorted.sortBy { it.sortingTimestamp }
    }
    return sorted
}
