/*
 * Rebuilds the OTP screen's arguments from a Bundle and requires a non-null "mobile_number"
 * string.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

public data class OtpFragmentArgs(
  public val mobileNumber: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OtpFragmentArgs {
      // Points the Bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(OtpFragmentArgs::class.java.getClassLoader())
      val __mobileNumber : String?
      if (bundle.containsKey("mobile_number")) {
        __mobileNumber = bundle.getString("mobile_number")
        // This catches a key that is present but holds null, for example one stored with
        // putString("mobile_number", null).
        if (__mobileNumber == null) {
          throw IllegalArgumentException("Argument \"mobile_number\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobile_number\" is missing and does not have an android:defaultValue")
      }
      return OtpFragmentArgs(__mobileNumber)
    }
  }
}
