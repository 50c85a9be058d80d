/*
 * Applies a filter choice to one order tab: it stores the choice, emits loading, asks the Avalon
 * client to filter, then emits success on that tab's flow.
 */
package com.lannotix.postbooking.myorders

import com.lannotix.core.mvvm.Resource
import com.lannotix.phoenix.pages.FilterPageView
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.postbooking.util.PostBookingHelper
import io.quateza.kmp.core.awaitOrNull

internal suspend fun OrdersViewModel.applyFilterAndFetch(data: FilterPageView.FilterData?, orderType: OrderType) {
    try {
        // With null data the stored filters stay as they were, yet null is still converted into
        // the filters sent below.
        data?.let {
            setFilters(orderType, it)
        }

        getOrderResourceFlow(orderType).emit(Resource.loading())

        avalonClientManager.applyFilters(
            PostBookingHelper.toOrderFulfillmentTime(orderType),
            convertFilterDataToFilters(data)
        ).onFailure {
            handleFetchOrdersException(it, orderType)
        }.awaitOrNull()?.let {
            getOrderResourceFlow(orderType).emit(Resource(Resource.Status.SUCCESS))
        }

    } catch (ex: Exception) {
        handleFetchOrdersException(ex, orderType)
    }
}
