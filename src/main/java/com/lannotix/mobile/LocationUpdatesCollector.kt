/*
 * Turns each location event into side effects on the activity. For a non-null location it builds a
 * Location from the latitude and longitude, sends it to the CleverTap and MoEngage analytics
 * helpers, reverse-geocodes it, and saves the coordinates and a timestamp in preferences. The
 * reverse-geocoding path depends on the API level: on API 33 and above a CountryUpdateListener
 * receives the result, while older versions use reverseGeocodeFallback on the IO dispatcher. A
 * null event or null content is skipped.
 */
package com.lannotix.mobile

import android.location.Geocoder
import android.location.Location
import app.callbacks4.CountryUpdateListener
import app.dispatch2.ParcelableCompat
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.location.LocationData
import com.lannotix.core.mvvm.Event
import com.lannotix.core.utils.CrashlyticsHolder
import com.moengage.core.analytics.MoEAnalyticsHelper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class LocationUpdatesCollector(private val activity: MainActivity2) :
    FlowCollector<Event<LocationData?>?> {
    override suspend fun emit(value: Event<LocationData?>?) {
        value?.peekContent()?.let { locationData ->
            val mLastLocation = Location("").apply {
                latitude = locationData.latitude
                longitude = locationData.longitude
            }

            CleverTapHolderHelper.updateLocation(mLastLocation)
            MoEAnalyticsHelper.setLocation(
                activity,
                locationData.latitude,
                locationData.longitude
            )
            // Stored as "latitude,longitude", for example 1.5 and 103.8 give "1.5,103.8".
            val latlng = "${locationData.latitude},${locationData.longitude}"
            val locale = Locale.ENGLISH
            // Locale.ENGLISH is passed so that geocoded names come back in English, whatever the
            // device locale.
            val geocoder = Geocoder(activity, locale)

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                try {
                    ParcelableCompat.getFromLocation(
                        geocoder,
                        locationData.latitude,
                        locationData.longitude,
                        CountryUpdateListener(activity, mLastLocation)
                    )
                } catch (e: Exception) {
                    // A failure to start the geocoding request is logged and does not stop the
                    // preference updates below.
                    CrashlyticsHolder.logException(e)
                }

            } else {
                // withContext suspends emit until the fallback returns, so on older APIs the
                // preferences are written only after geocoding ends.
                withContext(Dispatchers.IO) {
                    reverseGeocodeFallback(
                        geocoder,
                        locationData,
                        activity,
                        mLastLocation
                    )
                }
            }
            activity.iPreferenceHelper2.userLocation = latlng

            // The timestamp is saved as epoch milliseconds in string form.
            activity.iPreferenceHelper2.setUserLocationTimestamp(System.currentTimeMillis().toString())
        }
    }
}
