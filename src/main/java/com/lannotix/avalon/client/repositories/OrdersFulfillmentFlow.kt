/*
 * On each collect, runs the source through an OrdersFulfillmentCollector, so subscribers receive
 * every order list sorted and segmented for the given time.
 */
package com.lannotix.avalon.client.repositories

import com.lannotix.avalon.models.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrdersFulfillmentFlow(
    private val source: Flow<List<Order>>,
    private val time: Order.FulfillmentTime,
) : Flow<List<Order>> {
    override suspend fun collect(collector: FlowCollector<List<Order>>) {
        source.collect(OrdersFulfillmentCollector(collector, time))
    }
}
