/*
 * Factory for the navigation actions that leave the plan listing screen; each method wraps one
 * action id in ActionOnlyNavDirections, so no arguments travel with the navigation.
 */
package com.lannotix.teltezo.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.teltezo.R

abstract class TelteZoPlanListingFragmentDirections private constructor() {
  companion object {
    fun
        actionTelteZoPlanListingFragmentToTelteZoHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_telteZoPlanListingFragment_to_TelteZoHomeFragment)

    fun
        actionTelteZoPlanListingFragmentToTelteZoHomeFragmentOnboarding():
 NavDirections =
        ActionOnlyNavDirections(R.id.action_telteZoPlanListingFragment_to_TelteZoHomeFragment_onboarding)
  }
}
