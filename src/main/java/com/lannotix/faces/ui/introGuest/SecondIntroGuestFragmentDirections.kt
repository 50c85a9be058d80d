/*
 * Builds the navigation action from the second guest intro screen to the selfie step, carrying two
 * boolean flags. The companion factory defaults both flags to false. The action it returns packs
 * the flags into its arguments under the keys "fromCamera" and "scanAgain", and compares and
 * hashes on those two flags alone.
 */
package com.lannotix.faces.ui.introGuest

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.faces.R

abstract class SecondIntroGuestFragmentDirections private constructor() {
  companion object {
    public fun actionSecondIntroGuestFragmentToSelfieStepGuestFragment(
      fromCamera: Boolean = false,
      scanAgain: Boolean = false,
    ): NavDirections = 
        ActionSecondIntroGuestFragmentToSelfieStepGuestFragment(fromCamera, scanAgain)
  }

  class ActionSecondIntroGuestFragmentToSelfieStepGuestFragment(
    public val fromCamera: Boolean,
    public val scanAgain: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_secondIntroGuestFragment_to_selfieStepGuestFragment

    override val arguments: Bundle
      get() {
          // A new Bundle is built on every read, so changing a returned Bundle never alters the
          // action itself.
          val result = Bundle()
          result.putBoolean("fromCamera", this.fromCamera)
          result.putBoolean("scanAgain", this.scanAgain)
          return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSecondIntroGuestFragmentToSelfieStepGuestFragment) return false
      if (fromCamera != other.fromCamera) return false
      if (scanAgain != other.scanAgain) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = fromCamera.hashCode()
      // The usual 31-multiplier mix, so swapping the flags, such as (true, false) against (false,
      // true), gives different hashes.
      result = 31 * result + (scanAgain.hashCode())
      return result
    }

    public override fun toString(): String =
        "ActionSecondIntroGuestFragmentToSelfieStepGuestFragment(fromCamera=${fromCamera}, scanAgain=${scanAgain})"
  }
}
