/*
 * Filters orders for one fulfillment time. The repository's filterOrdersItemsByFulfilmentTime
 * narrows the list first, and each remaining order is then kept or dropped by the line-of-business
 * filters saved for that time. The all and upcoming times keep everything it returns.
 */
package com.lannotix.avalon.client.repositories

import com.lannotix.avalon.models.Filters
import com.lannotix.avalon.models.Order

internal class OrdersFulfillmentFilter(
    private val repository: AvalonClientRepository,
    private val time: Order.FulfillmentTime
) : suspend (List<Order>, Filters) -> List<Order> {
    override suspend fun invoke(list: List<Order>, filters: Filters): List<Order> {
        return repository.filterOrdersItemsByFulfilmentTime(list, time).filter { order ->

            when (time) {
                Order.FulfillmentTime.all, Order.FulfillmentTime.upcoming -> {
                    true
                }

                Order.FulfillmentTime.active -> {
                    // No selected line-of-business filters keeps every order
                    val selectedLOBFilters = filters.activeFilters?.selectedLobFilters
                    if (!selectedLOBFilters.isNullOrEmpty()) {
                        // An order is kept if any selected filter matches: snap matches orders
                        // with isSnap set, all matches every order, and any other value must equal
                        // order.type.name, so with only snap selected a non-snap order is dropped.
                        selectedLOBFilters.any {
                            when (it.lob) {
                                "snap" -> order.isSnap
                                "all" -> true
                                else -> it.lob == order.type.name
                            }
                        }
                    } else {
                        true
                    }
                }

                Order.FulfillmentTime.past -> {
                    val selectedLOBFilters = filters.pastFilters?.selectedLobFilters
                    if (!selectedLOBFilters.isNullOrEmpty()) {
                        // Unlike the active case, snap gets no special case here.
                        selectedLOBFilters.any { it.lob == "all" || it.lob == order.type.name }
                    } else {
                        true
                    }
                }
            }
        }
    }
}
