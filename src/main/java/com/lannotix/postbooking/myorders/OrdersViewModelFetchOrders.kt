/*
 * Loads the orders of one type from the Avalon client and reports progress on that type's resource
 * flow: loading first, then success once orders arrive. Each stage has its own try, so any
 * exception goes to handleFetchOrdersException and ends the fetch.
 */
package com.lannotix.postbooking.myorders

import postbooking.ui.OrderFailureHandler
import com.lannotix.core.mvvm.Resource
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.postbooking.util.PostBookingHelper
import io.quateza.kmp.core.awaitOrNull
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

internal suspend fun OrdersViewModel.fetchOrders(
    type: OrderType,
    forceRefresh: Boolean
) {
    val flow = flowsMap[type]
    // The fetch is skipped only when the cached flow's first value is non-empty and forceRefresh
    // is false. A missing flow, or a null or empty first value, always leads to a fetch.
    if (!flow?.firstOrNull().isNullOrEmpty() && !forceRefresh) return
    try {
        getOrderResourceFlow(type).emit(Resource.loading())
    } catch (ex: Exception) {
        handleFetchOrdersException(ex, type)
        return
    }
    val orders = try {
        Timber.d("ORDERS_DEBUG: fetching Orders for $type")
        // The language preference is lowercased before it is sent as the locale. Failures are
        // routed to OrderFailureHandler for this type.
        avalonClientManager.fetchOrders(
            fulfillmentTime = PostBookingHelper.toOrderFulfillmentTime(type),
            local = preferenceHelper.languageOrDefault.lowercase()
        ).onFailure(OrderFailureHandler(type, this, 0)).awaitOrNull()
    } catch (ex: Exception) {
        handleFetchOrdersException(ex, type)
        return
    }
    try {
        // For a null result nothing more is emitted here, so loading remains this function's last
        // emission.
        if (orders != null) {
            getOrderResourceFlow(type).emit(Resource(Resource.Status.SUCCESS))
        }
    } catch (ex: Exception) {
        handleFetchOrdersException(ex, type)
    }
}
