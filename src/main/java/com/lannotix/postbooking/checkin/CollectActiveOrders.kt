package com.lannotix.postbooking.checkin

import android.content.Context
import com.lannotix.postbooking.myorders.OrdersViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the active orders flow, if there is one, with [ActiveOrdersCollector].
 */
internal suspend fun CheckInViewModel.collectActiveOrders(
    context: Context,
    ordersViewModel: OrdersViewModel,
) {
    // collectLatest cancels the handling of an earlier emission when a new one arrives; a null
    // flow does nothing.
    getActiveOrdersFlow(context, ordersViewModel)?.collectLatest(ActiveOrdersCollector(this))
}
