/*
 * Handles each location update: sends the coordinates to CleverTap, saves them as a "lat,lng"
 * string with a timestamp, and reverse-geocodes them to refresh the saved country. Below API 33
 * the lookup runs on the IO dispatcher and its results are applied on the main thread.
 */
package com.lannotix.home.view

import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.location.LocationData
import com.lannotix.core.mvvm.Event
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.show
import geocoding.GeocodeResultListener
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LocationUpdatesObserver(
    private val fragment: HomeFragmentV2
) : Function1<Event<LocationData>, Unit> {
    override fun invoke(event: Event<LocationData>) {
        // Nothing happens when the event has no content or the fragment has no context.
        event.peekContent()?.run {
            fragment.context?.let { context ->
                val homeLocation = Location("")
                homeLocation.latitude = this.latitude
                homeLocation.longitude = this.longitude
                CleverTapHolderHelper.updateLocation(homeLocation)

                // Latitude 12.5 and longitude 77.25 give "12.5,77.25".
                val currentLoc: String = this.latitude.toString() + "," + this.longitude
                val geocoder = Geocoder(context, Locale.ENGLISH)

                // From API 33 the geocoder reports its result through a listener
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocation(
                        this.latitude, this.longitude, 1, GeocodeResultListener(fragment)
                    )
                } else {
                    // lifecycleScope ties the blocking lookup to the fragment's lifecycle and
                    // cancels it once that lifecycle ends.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val mAddress =
                                geocoder.getFromLocation(
                                    this@run.latitude,
                                    this@run.longitude,
                                    1
                                )
                            if (!mAddress.isNullOrEmpty()) {
                                // Only the first address is read; the call asks for at most one.
                                val countryName = mAddress.get(0).countryName
                                val countryCode = mAddress.get(0).countryCode
                                withContext(Dispatchers.Main) {
                                    // The code is replaced only when it is non-null and differs
                                    // ignoring case; a stored "in" with a found "IN" is kept.
                                    if (countryCode != null && !countryCode.equals(
                                            fragment.preferenceHelper.countryCode,
                                            ignoreCase = true
                                        )
                                    ) {
                                        fragment.preferenceHelper.countryCode = countryCode
                                    }
                                    // The name is written even when it is null.
                                    fragment.preferenceHelper.countryName = countryName
                                    // Showing the list and resetting the home page view model
                                    // happen only after a non-empty geocoding result.
                                    fragment.binding?.recyclerViewHomeFragment?.show()
                                    fragment.homePageViewModel.resetHomePageViewModel()
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception from the lookup is logged to Crashlytics, leaving the
                            // country preferences unchanged.
                            CrashlyticsHolder.logException(
                                e
                            )
                        }
                    }
                }
                // These writes do not wait for the geocoding result.
                fragment.preferenceHelper.userLocation = currentLoc
                fragment.preferenceHelper.setUserLocationTimestamp(
                    System.currentTimeMillis().toString()
                )
            }
        }
    }
}
