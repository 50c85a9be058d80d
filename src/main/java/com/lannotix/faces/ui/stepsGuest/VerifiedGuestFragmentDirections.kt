/*
 * Builds the navigation requests that leave the verified-guest screen. Each public companion
 * function wraps its parameters in a private data class, so callers only ever see NavDirections.
 * Each class pairs a nav graph action id with a Bundle of its arguments, stored under fixed string
 * keys.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle

import androidx.navigation.NavDirections

import com.lannotix.faces.R

public class VerifiedGuestFragmentDirections private constructor() {
  private data class ActionVerifiedGuestFragmentToPassportPreviewGuestBottomSheet(
    public val state: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_verifiedGuestFragment_to_passportPreviewGuestBottomSheet

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read. The "state" key must match the argument name the
        // destination declares.
        val result = Bundle()
        result.putInt("state", this.state)
        return result
      }
  }

  private data class ActionVerifiedGuestFragmentToPassportStepGuestFragment(
    public val fromCamera: Boolean,
    public val scanAgain: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_verifiedGuestFragment_to_passportStepGuestFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the destination's argument names, and both values are always
        // written.
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }
  }

  public companion object {
    public
        fun actionVerifiedGuestFragmentToPassportPreviewGuestBottomSheet(state: Int): NavDirections
        =
        ActionVerifiedGuestFragmentToPassportPreviewGuestBottomSheet(state)

    /**
     * Both flags default to false when the caller leaves them out.
     */
    public fun actionVerifiedGuestFragmentToPassportStepGuestFragment(fromCamera: Boolean = false,
            scanAgain: Boolean = false): NavDirections =
        ActionVerifiedGuestFragmentToPassportStepGuestFragment(fromCamera, scanAgain)
  }
}
