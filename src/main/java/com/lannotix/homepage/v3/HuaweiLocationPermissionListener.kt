/*
 * When the location permission is granted, it asks the fragment's location view model to fetch the
 * Huawei device location, then logs a debug line.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.helper.PermissionHelper
import timber.log.Timber

class HuaweiLocationPermissionListener (private val fragment: HomeFragmentV3)  :PermissionHelper.PermissionsListener{
    override fun onPermissionGranted(requestCode: Int) {
        fragment.locationViewModel.fetchHuaweiDeviceLocation()
        Timber.d("Huawei Permission Granted");
    }
}
