/*
 * Refetches one fulfillment time's orders when refresh is asked or its cached list is empty,
 * putting a loading list in that flow first.
 */
package com.lannotix.avalon.ui

import com.lannotix.avalon.models.Order
import io.quateza.kmp.core.awaitOrNull

internal suspend fun AvalonViewModel.runFetchOrders(
        refresh: Boolean,
        fulfillmentTime: Order.FulfillmentTime,
        local: String?,
        types: List<Order.TYPE>?,
        startDate: String?,
        endDate: String?
    ) {
        // The cache entry may be absent; the fetch then still runs, but no placeholder is shown.
        val flow = ordersFlowCache[fulfillmentTime]
        // A non-empty cached list is kept unless refresh is true.
        if (refresh || flow?.value.isNullOrEmpty()) {
            // Show the loading placeholder on this fulfillment time's flow
            flow?.value = getLoadingList()
            // Re-fetch the orders for this fulfillment time.
            avalonClient.fetchOrders(
                fulfillmentTime = fulfillmentTime,
                local = local,
                types = types,
                startDate = startDate,
                endDate = endDate,
            ).onFailure {
            }.awaitOrNull()
        }
}
