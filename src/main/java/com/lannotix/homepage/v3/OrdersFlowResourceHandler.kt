/*
 * Turns each resource from the orders flow into upcoming-order spotlight pages. Errors are
 * reported to analytics and shown as an error page, and loading shows a loading page. Any other
 * status replaces the upcoming pages with one page per order, capped at five.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Status
import com.lannotix.homepage.v3.model.SpotlightPage
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.UpcomingOrderUiState
import com.lannotix.homepage.v3.ui.SpotlightPages
import com.lannotix.postbooking.myorders.model.OrdersData

internal class OrdersFlowResourceHandler(private val viewModel: HomePageViewModel) {
    suspend operator fun invoke(value: Resource<OrdersData>) {
        when (value.status) {
            Status.ERROR -> {
                // The status-code text is built from the name of the error pair's first element,
                // so it reads "null" when data or error is absent; the second element and that
                // name are also sent as separate fields.
                viewModel.analyticsWrapper.trackApiErrors(
                    "Request failed with status code ${value.data?.error?.first?.name}",
                    value.data?.error?.second,
                    value.data?.error?.first?.name,
                    "homepage",
                    "home_page_upcoming_error_message",
                    "Can’t load purchase info Try again",
                    "Spotlight",
                    "Avalon Purchased Orders",
                )
                viewModel.updateUpcomingPage(UpcomingOrderUiState(state = State.ERROR))
            }

            Status.LOADING -> viewModel.updateUpcomingPage(UpcomingOrderUiState(state = State.LOADING))

            else -> {
                // Every status except ERROR and LOADING lands here; old UPCOMING pages are removed
                // first, so null data or null orders leaves no upcoming page at all.
                viewModel.removeSpotLightPage(SpotlightPages.UPCOMING)
                value.data?.orders?.take(5)?.let {
                    // Added from the last order to the first
                    for (n in it.indices.reversed()) {
                        viewModel.addUpcomingPage(
                            SpotlightPage(
                                id = "UPCOMING$n",
                                type = SpotlightPages.UPCOMING,
                                upcomingOrderUiState = UpcomingOrderUiState(
                                    data = it[n],
                                    state = State.SUCCESS
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
