/*
 * Builds a flow of order data for one order type. It combines the type's resource flow, which
 * carries the fetch status, with the Avalon client's stream of orders. Each combined value copies
 * the latest resource and replaces its data with what generateOrderData2 builds from the latest
 * orders.
 */
package com.lannotix.postbooking.myorders

import android.content.Context
import com.lannotix.avalon.models.Order
import com.lannotix.core.mvvm.Resource
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.postbooking.myorders.model.OrdersData
import com.lannotix.postbooking.util.PostBookingHelper
import io.quateza.kmp.core.awaitOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal fun OrdersViewModel.getOrdersFlow(
    orderType: OrderType,
    context: Context
): Flow<Resource<OrdersData>> {
    return getOrderResourceFlow(orderType)
        .combine(
            flow {
                // When no orders flow is obtained, emptyFlow is used instead. Because combine
                // needs a value from both sources, the result then completes without emitting
                // anything.
                emitAll(
                    avalonClientManager.getOrdersFlow(PostBookingHelper.toOrderFulfillmentTime(orderType))
                        .awaitOrNull() ?: emptyFlow()
                )
            }
        ) { resource: Resource<OrdersData>, orders: List<Order> ->
            resource.copy(data = generateOrderData2(orders, orderType, context))
        }
}
