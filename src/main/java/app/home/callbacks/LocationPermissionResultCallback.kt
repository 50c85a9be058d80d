/*
 * Handles activity results for the location flow of HomeFragmentV3, with the constructor's mode
 * choosing the input. Mode 0 takes an ActivityResult and ignores its contents, and any other mode
 * takes the permission-granted flag. Both paths show the enable-GPS dialog when the GPS provider
 * is off, and otherwise check Play Services and fetch the location.
 */
package app.home.callbacks

import android.content.Context
import android.location.LocationManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.lannotix.homepage.v3.HomeFragmentV3

class LocationPermissionResultCallback(
	private val fragment: HomeFragmentV3,
	private val mode: Int
) : ActivityResultCallback<Any?> {
	override fun onActivityResult(value: Any?) {
		when (mode) {
			0 -> {
				value as ActivityResult
				val context = fragment.context
				// A detached fragment has no context, so mode 0 then does nothing; the other
				// branch uses requireContext, which throws instead.
				if (context != null) {
					val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
					val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

					if (!isGpsEnabled) {
						fragment.displayEnableGpsGenericDialog()
					} else {
						fragment.checkPlayServicesAndFetchLocation()
					}
				}
			}
			else -> {
				val isGranted = value as Boolean
				if (isGranted) {
					val locationManager = fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
					val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

					if (!isGpsEnabled) {
						fragment.displayEnableGpsGenericDialog()
					} else {
						fragment.analyticsWrapper.trackEnableLocationTap("Allow")
						fragment.checkPlayServicesAndFetchLocation()
					}
				} else {
					fragment.analyticsWrapper.trackEnableLocationTap("Deny")
					fragment.preferenceHelper.isUserDeniedLocationPermission = true
				}
			}
		}
	}
}
