/*
 * Handles a reverse-geocoding result for a location. Only a first address whose country code
 * differs from the stored one updates the saved country, name and coordinates, then resets and
 * refetches the home page data.
 */
package app.callbacks4

import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.lannotix.mobile.MainActivity2

class CountryUpdateListener(private val activity: MainActivity2, private val location: Location) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        val latitudeText = location.latitude
        val longitudeText = location.longitude

        if (!addresses.isEmpty()) {
            val countryName = addresses[0].countryName
            val countryCode = addresses[0].countryCode
            // The comparison ignores case, so a stored "de" against a returned "DE" counts as
            // unchanged and nothing is refetched; a null code is skipped entirely.
            if (countryCode != null && !activity.iPreferenceHelper2.countryCode.equals(countryCode, ignoreCase = true)) {
                activity.iPreferenceHelper2.countryCode = countryCode
                activity.iPreferenceHelper2.countryName = countryName!!
                activity.preferenceHelper.userLocationLatitude = latitudeText.toString()
                activity.preferenceHelper.userLocationLongitude = longitudeText.toString()
                activity.homePageViewModel.resetHomePageViewModel()
                activity.homePageViewModel.fetchHomeData(true)
            }
        }
    }
}
