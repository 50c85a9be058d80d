/*
 * Keeps the user's location in an injected preference helper that Koin resolves lazily on first
 * access. getLocation rebuilds a Location from the stored fields. saveLocation writes only the
 * non-null fields of a given Location. setDefaultUserLocation saves a fixed location through
 * saveLocation, then writes three extra keys straight to the shared preferences.
 */
package com.lannotix.util

import android.content.SharedPreferences
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.model.Location
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AppLocationHelper: KoinComponent {
    private val preferenceHelperLazy: Lazy<IPreferenceHelper> = inject()
    val iPreferenceHelper: IPreferenceHelper
        get() = preferenceHelperLazy.value

    fun getLocation(): Location? {
        val countryCode = iPreferenceHelper.countryCode
        val latitude = iPreferenceHelper.userLocationLatitude
        val longitude = iPreferenceHelper.userLocationLongitude
        // Gives null if any of country code, latitude or longitude is empty; the other fields are
        // copied as stored, even when empty.
        return if (countryCode.isEmpty() || latitude.isEmpty() || longitude.isEmpty()) null else {
            Location(
                countryName = iPreferenceHelper.countryName,
                geoCountryCode = iPreferenceHelper.geoCountryCode,
                countryCode = countryCode,
                city = iPreferenceHelper.userCity,
                latitude = latitude,
                longitude =longitude,
                nearestAirport = iPreferenceHelper.userNearestAirport
            )
        }
    }

    fun saveLocation(location: Location) {
        iPreferenceHelper.apply {
            // A null field is skipped, so its previously stored value stays; the country code is
            // written through two separate setters.
            location.countryCode?.let {
                countryCode = it
                setUserCountryCode(it)
            }
            location.countryName?.let { countryName = it }
            location.geoCountryCode?.let { geoCountryCode = it }
            location.city?.let { userCity = it }
            location.latitude?.let { userLocationLatitude = it }
            location.longitude?.let { userLocationLongitude = it }
            location.nearestAirport?.let { userNearestAirport = it }
        }
    }

    fun setDefaultUserLocation() {
        saveLocation(
            Location(
                "MALAYSIA",
                "MY",
                "MY",
                "Sepang",
                "2.74310",
                "101.70631",
                "KUL"
            )
        )
        // These keys bypass the helper's properties; apply() saves them asynchronously.
        val editor: SharedPreferences.Editor = iPreferenceHelper.sharedPreference.edit()
        editor.apply {
            putString("GeoIpStation", "KUL")
            putString("savedSearchDepartureKey", "KUL")
            putString("savedSearchArrivalKey", "PEN")
            apply()
        }
    }
}
