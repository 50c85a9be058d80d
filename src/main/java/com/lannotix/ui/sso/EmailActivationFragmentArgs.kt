/*
 * Holds the optional newUserEmail navigation argument for EmailActivationFragment and rebuilds it
 * from a Bundle.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailActivationFragmentArgs(
  val newUserEmail: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailActivationFragmentArgs {
      bundle.setClassLoader(EmailActivationFragmentArgs::class.java.classLoader)
      // A missing key yields null, which selects sign-up mode.
      return EmailActivationFragmentArgs(
          if (bundle.containsKey("newUserEmail")) bundle.getString("newUserEmail") else null
      )
    }
  }
}
