/*
 * Checks that HomePageViewModel publishes a fetched home page through mediatorLiveData. The
 * ordersData set beforehand fills the upcomingTrips module, and the other modules keep their
 * order.
 */
package com.lannotix.home.viewmodel

import android.app.Application
import com.lannotix.homepage.model.FirstFold
import com.lannotix.homepage.model.HomePageResponse
import com.lannotix.homepage.model.Module
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.postbooking.myorders.model.OrdersData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomePageViewModelTest {

    @Test
    fun aFetchedPageReachesTheHomeListWithTheUpcomingOrdersInTheTripsModule() {
        val viewModel = HomePageViewModel()
        // A MediatorLiveData only updates while it has an active observer, so an empty observer
        // keeps it live for the read below.
        viewModel.mediatorLiveData.observeForever {}
        val orders = listOf(OrderCardData(orderId = "B1"))
        viewModel.ordersData = OrdersData(orders = orders)
        val banners = Module(type = "banners")
        val page = HomePageResponse(firstFold = FirstFold(modules = mutableListOf(Module(type = "upcomingTrips"), banners)))

        // The result of handleResponse goes into homePageResponseStatus, and the list read below
        // comes from that change.
        viewModel.homePageResponseStatus.value = viewModel.handleResponse(page)

        val shown = viewModel.mediatorLiveData.value?.data as List<*>
        // The first row is the upcomingTrips module, now carrying the order B1 in its data.
        assertEquals(orders, (shown[0] as Module).data?.upcomingOrderV2Data)
        assertEquals(banners, shown[1])
    }
}
