package com.lannotix.avalon.ui

import com.lannotix.avalon.models.Order
import io.quateza.kmp.core.await
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun AvalonViewModel.collectOrdersFlow(fulfillmentTime: Order.FulfillmentTime, flow: MutableStateFlow<List<Order>>) {
        // Collect the client's orders flow for this fulfillment time into the given state flow.
        val ordersFlow = avalonClient.getOrdersFlow(fulfillmentTime).await()
        // This call does not return until the client flow completes or the caller is cancelled.
        ordersFlow.collect(AvalonViewModelGetOrdersFlowCollector(flow))
}
