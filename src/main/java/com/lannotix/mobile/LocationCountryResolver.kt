/*
 * Reverse-geocodes a location to a country and, when the code differs from the stored one, saves
 * the new country and coordinates and reloads home page data. The lookup runs in the caller's
 * context, preference writes and the reload run on the main dispatcher, and any exception is
 * logged rather than rethrown.
 */
package com.lannotix.mobile

import android.location.Geocoder
import android.location.Location
import com.lannotix.core.location.LocationData
import com.lannotix.core.utils.CrashlyticsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationCountryResolver(
    private val geocoder: Geocoder,
    private val data: LocationData,
    private val activity: MainActivity2,
    private val location: Location
) {
    val resolveCountry: suspend () -> Unit = {
        try {
            // Requests at most one address through the blocking call, which can return null or an
            // empty list when nothing matches.
            val address = geocoder.getFromLocation(data.latitude, data.longitude, 1)
            if (!address.isNullOrEmpty()) {
                val countryName = address[0].countryName
                val countryCode = address[0].countryCode
                withContext(Dispatchers.Main) {
                    if (countryCode != null) {
                        // Case-insensitive, so a stored "us" against a resolved "US" counts as
                        // unchanged and skips the reload.
                        if (!activity.iPreferenceHelper2.countryCode.equals(
                                countryCode,
                                true
                            )
                        ) {
                            activity.iPreferenceHelper2.countryCode = countryCode
                            activity.iPreferenceHelper2.countryName = countryName!!
                            // The saved coordinates come from location, although the lookup used
                            // data's latitude and longitude.
                            activity.preferenceHelper.userLocationLatitude =
                                location.latitude.toString()
                            activity.preferenceHelper.userLocationLongitude =
                                location.longitude.toString()
                            // Reset comes before fetch so the reload starts from a cleared view
                            // model for the new country.
                            activity.homePageViewModel.resetHomePageViewModel()
                            activity.homePageViewModel.fetchHomeData(true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Geocoder failures, such as an IOException when the service is unavailable, end here
            // and are only logged.
            CrashlyticsHolder.logException(e)
        }
    }
}

/** The country lookup before API 33, which blocks, so the collector runs it on Dispatchers.IO. */
internal suspend fun reverseGeocodeFallback(geocoder: Geocoder, data: LocationData, activity: MainActivity2, location: Location) =
    LocationCountryResolver(geocoder, data, activity, location).resolveCountry()
