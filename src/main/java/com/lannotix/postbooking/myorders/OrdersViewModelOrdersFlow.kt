package com.lannotix.postbooking.myorders

import android.content.Context
import com.lannotix.avalon.models.Order
import com.lannotix.core.mvvm.Resource
import com.lannotix.homepage.v3.model.State
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.postbooking.myorders.model.OrdersData
import com.lannotix.postbooking.util.PostBookingHelper
import io.quateza.kmp.core.awaitOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow

/**
 * Returns the order-type resource flow combined with the cached orders flow, mapped through
 * ordersFlowCombiner.
 */
internal suspend fun OrdersViewModel.getOrdersFlowFor(
    orderType: OrderType,
    context: Context
): Flow<Resource<OrdersData>> {

    val dataFlow = getOrderResourceFlow(orderType)

    // Orders flows are cached per order type; a missing one is fetched and stored, even when null
    val flowMap = getFlowsMap()
    val ordersFlow = flowMap.getOrElse(orderType) {
        val flow = avalonClientManager.getOrdersFlow(PostBookingHelper.toOrderFulfillmentTime(orderType)).awaitOrNull()
        if (flow != null) flowMap[orderType] = flow
        flow
    } ?: emptyFlow()



    // combine emits only after both flows have emitted once; if the fetch gave null, the emptyFlow
    // fallback means the result completes without emitting.
    return dataFlow.combine(ordersFlow, ordersFlowCombiner(orderType, context))
}

/**
 * Rebuilds the tab's resource from the latest cached orders; the resource keeps its status. The
 * upcoming orders also set the events that the home spotlight reads.
 */
internal fun OrdersViewModel.ordersFlowCombiner(
    orderType: OrderType,
    context: Context
): suspend (Resource<OrdersData>, List<Order>) -> Resource<OrdersData> = { resource, orders ->
    val ordersData = generateOrderData2(orders, orderType, context)
    if (orderType == OrderType.UPCOMING) updateState { it.copy(state = State.SUCCESS, activeOrders = OrdersViewModel.ActiveOrders(ordersData.orders, ordersData.orders?.size?.toString())) }
    resource.copy(data = ordersData)
}
