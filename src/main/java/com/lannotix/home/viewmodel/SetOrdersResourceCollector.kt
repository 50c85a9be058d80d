/*
 * Handles one orders Resource for the home page. It stores the orders data on the view model and,
 * for the listed statuses, posts the current home page response to mediatorLiveData with its
 * modules rebuilt from those orders.
 */
package com.lannotix.home.viewmodel

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.updateData
import com.lannotix.postbooking.myorders.model.OrdersData

class SetOrdersResourceCollector(private val model:HomePageViewModel) {
    suspend fun collect(it:Resource<OrdersData>){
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
