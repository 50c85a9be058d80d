/*
 * Reads the user's location from the repository, stores the comma-joined airport list in
 * preferences and saves it as the app location. A null result changes nothing. A blank country
 * only sets a default location, and only when none is saved. A country that differs from the
 * stored country code first clears home page data and preferences.
 */
package com.lannotix.mobile

import com.lannotix.model.Location
import com.lannotix.util.AppLocationHelper

internal suspend fun SplashScreenViewModel.fetchNearestAirportLocation() {
    locationRepository.getUserLocation()?.let { location ->

        if (location.country.isNullOrBlank()) { // If country info is not available, fall back to the default location when none is saved
            if (AppLocationHelper.getLocation() == null) {
                AppLocationHelper.setDefaultUserLocation()
            }
            return
        }

        if (location.country != preferenceHelper.countryCode) clearHomePageDataAndResetPreferences()

        preferenceHelper.userNearestAirportList = location.airport?.joinToString(",") ?: ""
        // A latlong of "12.3,45.6" gives latitude "12.3" and longitude "45.6". A missing part
        // becomes null.
        AppLocationHelper.saveLocation(
            Location(
                countryName = location.country,
                geoCountryCode = location.country,
                countryCode = location.country,
                city = location.city,
                latitude = location.latlong?.split(",")?.getOrNull(0),
                longitude = location.latlong?.split(",")?.getOrNull(1),
                nearestAirport = location.airport?.getOrNull(0)
            )
        )
    }
}
