package com.lannotix.avalon.ui

import com.lannotix.avalon.models.Order
import io.quateza.kmp.core.awaitOrNull

/**
 * The fetch result is discarded, and awaitOrNull turns a failure into null here.
 */
internal suspend fun AvalonViewModel.runFetchOrders(
        refresh: Boolean,
        fulfillmentTime: Order.FulfillmentTime,
        memberId: String?,
        checkInStatuses: List<Order.CheckInStatus?>?,
        memberKey: String?,
        authorization: String?
    ) {
        val flow = ordersFlowCache[fulfillmentTime]
        // Fetches when forced, or when the cached flow is missing or empty. With no cached flow,
        // no loading placeholder is shown but the fetch still runs.
        if (refresh || flow?.value.isNullOrEmpty()) {
            // Show the loading placeholder on this fulfillment time's flow
            flow?.value = getLoadingList()
            // Re-fetch the orders for this fulfillment time.
            avalonClient.fetchOrders(
                fulfillmentTime = fulfillmentTime,
                memberId = memberId,
                checkInStatus = checkInStatuses,
                memberKey = memberKey,
                authorization = authorization,
            ).onFailure {
            }.awaitOrNull()
        }
}
