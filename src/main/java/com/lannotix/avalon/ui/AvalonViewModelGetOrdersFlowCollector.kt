package com.lannotix.avalon.ui

import com.lannotix.avalon.models.Order
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flow collector for getOrdersFlow that forwards each emitted order list to the given state flow.
 */
internal class AvalonViewModelGetOrdersFlowCollector(val flow: MutableStateFlow<List<Order>>) : FlowCollector<List<Order>> {
    /**
     * Each list becomes the state flow's value. StateFlow drops a list equal to the current one.
     */
    override suspend fun emit(value: List<Order>) {
        flow.emit(value)
    }
}
