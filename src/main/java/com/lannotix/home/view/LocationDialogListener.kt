/*
 * Handles the two buttons of the location prompt dialog. The first button installs a result
 * listener on the fragment's permission helper and then requests fine location with request code
 * 5. Grant, rejection and the second "maybe later" button each set the shared onboarding animation
 * flag, replay the onboarding animation and show the homepage tooltip. Each path also records its
 * own analytics tap and, except on grant, stores a preference flag.
 */
package com.lannotix.home.view

import android.Manifest
import com.lannotix.core.helper.PermissionHelper
import com.lannotix.dialog.generic.ui.GenericDialog

class LocationDialogListener(private val fragment: HomeFragmentV2) : GenericDialog.GenericDialogListener() {
    override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        // Without an attached activity the tap is ignored: nothing is tracked or requested.
        if (fragment.activity != null) {
            fragment.analyticsWrapper.trackEnableLocationTap("Allow button")
            // The listener must be assigned before the request so the result reaches it; assigning
            // it replaces whatever listener the helper held before.
            fragment.permissionHelper.listener = (object : PermissionHelper.PermissionsListener {
                override fun onPermissionGranted(requestCode: Int) {
                    fragment.analyticsWrapper.trackEnableLocationTap("Allow")
                    fragment.initGoogleApiClient()
                    HomeFragmentV2.shouldPlayHorizontalListOnBoardingAnimation = true
                    fragment.onBoardingAnimation(null)
                    fragment.showHomepageTooltip()
                    // Reports the latitude and longitude currently stored in preferences right
                    // after the client is initialised.
                    fragment.analyticsWrapper.trackAppLocation(fragment.preferenceHelper.userLocationLatitude, fragment.preferenceHelper.userLocationLongitude)
                }

                override fun onPermissionRejected(rejectedPerms: List<String>, requestCode: Int) {
                    fragment.analyticsWrapper.trackEnableLocationTap("Deny")
                    // The denial is persisted so later checks can tell that the user refused.
                    fragment.preferenceHelper.isUserDeniedLocationPermission = true
                    HomeFragmentV2.shouldPlayHorizontalListOnBoardingAnimation = true
                    fragment.onBoardingAnimation(null)
                    fragment.showHomepageTooltip()
                }
            })
            fragment.permissionHelper.requestPermission(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 5)
        }
    }

    override fun onGenericDialogButtonTwoClicked(buttonAction: String?, buttonActionURL: String?) {
        super.onGenericDialogButtonTwoClicked(buttonAction, buttonActionURL)
        HomeFragmentV2.shouldPlayHorizontalListOnBoardingAnimation = true
        fragment.onBoardingAnimation(null)
        // Stores the postponement instead of requesting anything; no permission dialog is shown
        // from this button.
        fragment.preferenceHelper.maybeLaterLocationPermissionFlag = true
        fragment.analyticsWrapper.trackEnableLocationTap("Maybe Later button")
        fragment.showHomepageTooltip()
    }
}
