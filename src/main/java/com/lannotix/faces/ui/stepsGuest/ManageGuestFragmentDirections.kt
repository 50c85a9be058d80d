/*
 * Builds the navigation actions that leave the guest management screen, for use with the Android
 * navigation library. Three of the actions carry no arguments and wrap only an action id. The
 * passport-step action is a data class that writes its two flags into a Bundle under the keys
 * fromCamera and scanAgain. Callers get all four through the companion's functions, since the
 * outer class cannot be instantiated.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

class ManageGuestFragmentDirections private constructor() {
  data class ActionManageGuestFragmentToPassportStepGuestFragment(
    public val fromCamera: Boolean = false,
    public val scanAgain: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_manageGuestFragment_to_PassportStepGuestFragment

    /**
     * A new Bundle is built on every read, so changing the returned Bundle does not change this
     * action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }
  }

  public companion object {
    public fun actionManageGuestFragmentToPassportStepGuestFragment(fromCamera: Boolean =
        false, scanAgain: Boolean = false): NavDirections =
        ActionManageGuestFragmentToPassportStepGuestFragment(fromCamera, scanAgain)

    public fun actionManageGuestFragmentToFirstIntroGuestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageGuestFragment_to_firstIntroGuestFragment)

    public fun actionManageGuestFragmentToVerificationStepGuestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageGuestFragment_to_verificationStepGuestFragment)

    public fun actionManageGuestFragmentToVerifiedGuestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageGuestFragment_to_verifiedGuestFragment)
  }
}
