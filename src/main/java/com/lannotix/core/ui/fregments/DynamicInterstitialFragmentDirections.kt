/*
 * Supplies the navigation action from the interstitial screen to the fallback screen. The action
 * carries no arguments, only its action id.
 */
package com.lannotix.core.ui.fregments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.mobile.R

/**
 * R here is com.lannotix.mobile.R, not the core module's R.
 */
abstract class DynamicInterstitialFragmentDirections private constructor() {
  companion object {
    fun actionDynamicInterstitialFragmentToDynamicInterstitialFallbackFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_dynamicInterstitialFragment_to_dynamicInterstitialFallbackFragment)
  }
}
