/*
 * Suspending task refreshing the fragment's segment cards from journeys.
 */
package com.lannotix.postbooking.checkin.fragments

import com.lannotix.postbooking.checkin.model.CheckinJourney

class FlightsSegmentCardUpdate(
    private val fragment: CheckInFragmentV2,
    private val flightList: List<CheckinJourney>
) {
    suspend operator fun invoke() {
        // Skips the update once the fragment is detached or has no context.
        if (fragment.isAdded && fragment.context != null) {
            fragment.updateSegmentCardFromFlight(flightList)
        }
    }
}
