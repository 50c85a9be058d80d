/*
 * Defines the navigation actions that lead away from the verified screen, each of which packs its
 * arguments into a new Bundle under the argument's name. The passport-step action carries
 * fromCamera and scanAgain flags that default to false. The preview bottom-sheet action needs an
 * integer state and has no default. Both are data classes, so equality and hashing follow their
 * arguments.
 */
package com.lannotix.faces.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.faces.R

public class VerifiedFragmentDirections private constructor() {
  private data class ActionVerifiedFragmentToPassportStepFragment(
    public val fromCamera: Boolean = false,
    public val scanAgain: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_verifiedFragment_to_passportStepFragment

    public override val arguments: Bundle
      get() {
        // Both flags are always written, so the defaults reach the destination as false and not as
        // missing keys.
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }
  }

  private data class ActionVerifiedFragmentToPassportPreviewBottomSheet(
    public val state: Int,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_verifiedFragment_to_passportPreviewBottomSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The state has no default, so every caller of
        // actionVerifiedFragmentToPassportPreviewBottomSheet must supply one.
        result.putInt("state", this.state)
        return result
      }
  }

  public companion object {
    public fun actionVerifiedFragmentToPassportStepFragment(fromCamera: Boolean = false,
        scanAgain: Boolean = false): NavDirections =
            ActionVerifiedFragmentToPassportStepFragment(fromCamera, scanAgain)

    /**
     * Returns the private class typed as NavDirections, so callers only see the action id and the
     * bundle.
     */
    public fun actionVerifiedFragmentToPassportPreviewBottomSheet(state: Int): NavDirections =
        ActionVerifiedFragmentToPassportPreviewBottomSheet(state)
  }
}
