/*
 * Saves the geolocation response through the fragment's view model only when the location event
 * hands back content not already handled.
 */
package com.lannotix.home.view

import com.lannotix.core.location.LocationData
import com.lannotix.core.mvvm.Event

internal class GeoLocationObserver(
    private val fragment: HomeFragmentV2
) : Function1<Event<LocationData>, Unit> {
    override fun invoke(event: Event<LocationData>) {
        if (event.getContentIfNotHandled() != null) {
            fragment.geoLocationViewModel.saveGeolocationResponse()
        }
    }
}
