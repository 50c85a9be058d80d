/*
 * Collects backend orders for one fulfillment time in the view model's scope and mirrors each list
 * into a new state flow and the shared ordersFlow.
 */
package com.lannotix.avalon.ui

import androidx.lifecycle.viewModelScope
import com.lannotix.avalon.models.Order
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.collections.emptyList

fun AvalonViewModel.getOrdersFlow(
    fulfillmentTime: Order.FulfillmentTime
): StateFlow<List<Order>> {
    val flow = MutableStateFlow<List<Order>>(emptyList())

    // The handler captures no view model state; it only reports the failure.
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
        AvalonLogger.error("Exception in ordersFlow: $throwable")
    }) {
        AvalonBackend.getAvalonOrdersByFulfillmentTime(includeCategories = true, fulfillmentTime).collect {
            // Loading is cleared only when a list arrives, so a failing or silent backend flow
            // leaves it unchanged.
            ViewStateLoading = false
            flow.emit(it)
            ordersFlow.emit(it)
        }
    }

    // Callers see an empty list until the first emission.
    return flow
}
