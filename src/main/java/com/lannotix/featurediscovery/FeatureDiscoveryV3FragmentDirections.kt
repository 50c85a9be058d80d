/*
 * Supplies the navigation directions that lead from the V3 feature discovery screen to country
 * selection; the private constructor leaves only the companion factory usable.
 */
package com.lannotix.featurediscovery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.mobile.R

abstract class FeatureDiscoveryV3FragmentDirections private constructor() {
  companion object {
    fun actionFeatureDiscoveryV3ToCountrySelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_feature_discovery_v3_to_countrySelection)
  }
}
