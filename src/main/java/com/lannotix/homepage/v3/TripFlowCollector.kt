/*
 * Reacts to each emitted trip list: the first trip becomes the trip planner, and an empty list
 * removes the trip planner page only after it has loaded successfully.
 */
package com.lannotix.homepage.v3

import com.lannotix.avalon.models.Trip
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.ui.SpotlightPages
import kotlinx.coroutines.flow.FlowCollector

internal class TripFlowCollector(private val viewModel: HomePageViewModel) : FlowCollector<List<Trip>> {
    override suspend fun emit(value: List<Trip>) {
        value.firstOrNull()?.let {
            viewModel.setTripPlanner(it)
        } ?: run {
            // Only the first TRIP_PLANNER page is checked; a page in loading or error state, or no
            // such page, is left in place.
            if (viewModel.spotlightState.value.pages?.firstOrNull { it.type == SpotlightPages.TRIP_PLANNER }?.tripItem?.state == State.SUCCESS) {
                viewModel.removeSpotLightPage(SpotlightPages.TRIP_PLANNER)
            }
        }
    }
}
