/*
 * Builds the navigation actions that lead away from the splash screen and returns each as
 * NavDirections for a NavController to follow. The selfie-step action packs two boolean flags into
 * a Bundle under the keys fromCamera and scanAgain. The guest selfie-step action passes the same
 * two flags to FacesGraphDirections and returns its result. The two intro actions carry no
 * arguments.
 */
package com.lannotix.faces.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.FacesGraphDirections
import com.lannotix.faces.R

public class SplashFragmentDirections private constructor() {
  public companion object {
    /**
     * The flags go to the graph-wide directions unchanged, so this method adds nothing of its own
     * to the action.
     */
    public fun actionSplashFragmentToGuestSelfieStepFragment(fromCamera: Boolean = false,
        scanAgain: Boolean = false): NavDirections =
        FacesGraphDirections.actionSplashFragmentToGuestSelfieStepFragment(fromCamera, scanAgain)

    public fun actionSplashFragmentToSelfieStepFragment(fromCamera: Boolean = false,
        scanAgain: Boolean = false): NavDirections =
            ActionSplashFragmentToSelfieStepFragment(fromCamera, scanAgain)

    public fun actionSplashFragmentToFirstGuestIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_firstGuestIntroFragment)

    public fun actionSplashFragmentToFirstIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_firstIntroFragment)
  }

  /**
   * Private and reachable only through actionSplashFragmentToSelfieStepFragment, which returns it
   * typed as NavDirections.
   */
  private class ActionSplashFragmentToSelfieStepFragment(
    public val fromCamera: Boolean = false,
    public val scanAgain: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_splashFragment_to_selfieStepFragment

    /**
     * A new Bundle is built on every read, and both flags are always written, defaults included,
     * so the destination gets false rather than a missing key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // An exact class match is required, so an instance of any other class never compares equal,
      // even if it has the same flags.
      if (other == null || other::class != this::class) return false

      other as ActionSplashFragmentToSelfieStepFragment

      if (fromCamera != other.fromCamera) return false
      if (scanAgain != other.scanAgain) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = fromCamera.hashCode()
      // Example: fromCamera true and scanAgain false give 31 * 1231 + 1237 = 39398, using the
      // standard Boolean hash values.
      result = 31 * result + scanAgain.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionSplashFragmentToSelfieStepFragment(fromCamera=$fromCamera," +
        " scanAgain=$scanAgain)"
  }
}
