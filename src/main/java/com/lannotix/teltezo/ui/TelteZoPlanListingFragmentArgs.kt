/*
 * Navigation arguments for the plan listing screen, rebuilt from a Bundle by fromBundle, which
 * fills defaults for keys that are absent.
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class TelteZoPlanListingFragmentArgs(
  val passId: String,
  val displayPurchasablePass: Boolean,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TelteZoPlanListingFragmentArgs {
      bundle.setClassLoader(TelteZoPlanListingFragmentArgs::class.java.classLoader)
      val __passId : String?
      if (bundle.containsKey("passId")) {
        __passId = bundle.getString("passId")
        if (__passId == null) {
          throw IllegalArgumentException("Argument \"passId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key yields an empty id, whereas a key that is present with a null value throws
        // above.
        __passId = ""
      }
      val __displayPurchasablePass : Boolean
      __displayPurchasablePass = if (bundle.containsKey("displayPurchasablePass")) {
        bundle.getBoolean("displayPurchasablePass")
      } else {
        // An absent flag defaults to false, so a bundle with neither key still builds valid args.
        false
      }
      return TelteZoPlanListingFragmentArgs(__passId, __displayPurchasablePass)
    }
  }
}
