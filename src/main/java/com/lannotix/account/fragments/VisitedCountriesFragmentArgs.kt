/*
 * Builds the fragment's typed arguments from a Bundle and requires a non-null "viewer_type"
 * string.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class VisitedCountriesFragmentArgs(
  val viewerType: String,
) : NavArgs {
  companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): VisitedCountriesFragmentArgs {
      bundle.classLoader = VisitedCountriesFragmentArgs::class.java.classLoader
      // An absent key and a key stored as null fail with different messages.
      if (!bundle.containsKey("viewer_type")) {
        throw IllegalArgumentException("Required argument \"viewer_type\" is missing and does not have an android:defaultValue")
      }
      val viewerType : String?
      viewerType = bundle.getString("viewer_type")
      if (viewerType == null) {
        throw IllegalArgumentException("Argument \"viewer_type\" is marked as non-null but was passed a null value.")
      }
      return VisitedCountriesFragmentArgs(viewerType)
    }
  }
}
