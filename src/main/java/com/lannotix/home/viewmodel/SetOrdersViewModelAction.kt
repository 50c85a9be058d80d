/*
 * Collects the upcoming-orders flow from the orders view model and applies each emission the same
 * way SetOrdersResourceCollector does: it saves the orders data on the view model and posts a
 * rebuilt module list to mediatorLiveData. collectLatest cancels handling of an emission when a
 * newer one arrives, and run suspends until the flow ends. With a null orders view model it
 * returns at once.
 */
package com.lannotix.home.viewmodel

import android.content.Context
import com.lannotix.core.mvvm.updateData
import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.postbooking.myorders.getOrdersFlowFor
import com.lannotix.postbooking.myorders.model.OrderType
import kotlinx.coroutines.flow.collectLatest

class SetOrdersViewModelAction(private val ordersViewModel:OrdersViewModel?,private val context: Context,model:HomePageViewModel) {
    private val model = model
    suspend fun run() {
        val orderList =
            ordersViewModel?.getOrdersFlowFor(OrderType.UPCOMING, context)
        orderList?.collectLatest {
            model.ordersData = it.data
            // only the first three status values refresh the module list
            when (it.status.ordinal) {
                0, 1, 2 -> {
                    model.mediatorLiveData.postValue(
                        model.homePageResponseStatus.value?.updateData(
                            model.buildModuleList(
                                ordersData = it.data?.orders
                            )
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
