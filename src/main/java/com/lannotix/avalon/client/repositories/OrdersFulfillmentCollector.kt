/*
 * Forwards each list of orders to the wrapped collector after reordering and grouping it with
 * getSortedSegmentedOrders for the fulfillment time fixed at construction.
 */
package com.lannotix.avalon.client.repositories

import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.getSortedSegmentedOrders
import kotlinx.coroutines.flow.FlowCollector

class OrdersFulfillmentCollector(
    private val collector: FlowCollector<List<Order>>,
    private val time: Order.FulfillmentTime
) : FlowCollector<List<Order>> {
    override suspend fun emit(value: List<Order>) {
        collector.emit(value.getSortedSegmentedOrders(time))
    }
}
