/*
 * Reads the onboarding fragment's navigation arguments from a Bundle, defaulting a missing
 * fromDeeplink to false and a missing passId to an empty string.
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class TelteZoOnboardingFragmentArgs(
  val fromDeeplink: Boolean,
  val passId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TelteZoOnboardingFragmentArgs {
      // Lets the bundle unparcel values with this module's class loader.
      bundle.setClassLoader(TelteZoOnboardingFragmentArgs::class.java.classLoader)
      val __fromDeeplink : Boolean
      if (bundle.containsKey("fromDeeplink")) {
        __fromDeeplink = bundle.getBoolean("fromDeeplink")
      } else {
        __fromDeeplink = false
      }
      val __passId : String
      if (bundle.containsKey("passId")) {
        // A present key holding null throws, so an explicit null differs from an absent key, which
        // gives "".
        __passId = bundle.getString("passId") ?: throw IllegalArgumentException("Argument \"passId\" is marked as non-null but was passed a null value.")
      } else {
        __passId = ""
      }
      return TelteZoOnboardingFragmentArgs(__fromDeeplink, __passId)
    }
  }
}
