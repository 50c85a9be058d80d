/*
 * Holds the navigation arguments for the guest match step: `state` defaults to 0 and `docType`
 * defaults to "P", and `fromBundle` rebuilds them from a Bundle.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import androidx.navigation.NavArgs

public data class MatchStepGuestFragmentArgs(
  public val state: Int = 0,
  public val docType: String = "P",
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MatchStepGuestFragmentArgs {
      bundle.setClassLoader(MatchStepGuestFragmentArgs::class.java.classLoader)
      val __state : Int
      if (bundle.containsKey("state")) {
        __state = bundle.getInt("state")
      } else {
        __state = 0
      }
      val __docType : String?
      if (bundle.containsKey("docType")) {
        __docType = bundle.getString("docType")
        // An absent key falls back to "P", but a key that is present with a null value throws.
        if (__docType == null) {
          throw IllegalArgumentException("Argument \"docType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __docType = "P"
      }
      return MatchStepGuestFragmentArgs(__state, __docType)
    }
  }
}
