/*
 * Permission callback for the home screen: on grant it asks the location view model to fetch the
 * device location through its Huawei path, and it only logs a rejection.
 */
package com.lannotix.home.view

import com.lannotix.core.helper.PermissionHelper
import timber.log.Timber

class HomeLocationPermissionListener(private val fragment: HomeFragmentV2) : PermissionHelper.PermissionsListener {
    override fun onPermissionGranted(requestCode: Int) {
        fragment.locationViewModel.fetchHuaweiDeviceLocation()
        Timber.d("Huawei Permission Granted")
    }

    override fun onPermissionRejected(rejectedPerms: List<String>, requestCode: Int) {
        Timber.d("Huawei Permission Rejected")
    }
}
