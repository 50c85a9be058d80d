/*
 * Describes the navigation actions that leave the guest verification step as NavDirections
 * objects. Each nested class pairs a fixed action id with a Bundle built from its constructor
 * values. The companion's factory functions create these objects with defaults, so callers can
 * omit arguments. Actions that take no arguments use ActionOnlyNavDirections instead.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

/**
 * Navigation directions available from
 * [VerificationStepGuestFragment]
 */
abstract class VerificationStepGuestFragmentDirections private constructor() {
  class ActionVerificationStepGuestFragmentToSolleBexPreviewGuestBottomSheet(
    public val state: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_verificationStepGuestFragment_to_solleBexPreviewGuestBottomSheet

    /**
     * Builds a fresh Bundle on every access, keyed by the argument name "state".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("state", this.state)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Requires the exact same class, so only another instance of this action with the same state
      // compares equal.
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionVerificationStepGuestFragmentToSolleBexPreviewGuestBottomSheet

      if (state != other.state) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // The hash is the state value itself, so state 1 hashes to 1, which keeps it consistent with
      // equals comparing state alone.
      var result = state
      return result
    }

    override fun toString(): String {
      return "ActionVerificationStepGuestFragmentToSolleBexPreviewGuestBottomSheet(state=${state})"
    }
  }

  class ActionVerificationStepGuestFragmentToPassportStepGuestFragment(
    public val fromCamera: Boolean,
    public val scanAgain: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_verificationStepGuestFragment_to_passportStepGuestFragment

    /**
     * Both flags are always written, so the Bundle holds both keys even when a flag is false.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("fromCamera", this.fromCamera)
      result.putBoolean("scanAgain", this.scanAgain)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionVerificationStepGuestFragmentToPassportStepGuestFragment

      if (fromCamera != other.fromCamera) {
        return false
      }
      if (scanAgain != other.scanAgain) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Combines the Boolean hashes with the usual 31 multiplier: fromCamera true (1231) and
      // scanAgain false (1237) give 31 * 1231 + 1237 = 39398.
      var result = fromCamera.hashCode()
      result = 31 * result + (scanAgain.hashCode())
      return result
    }

    override fun toString(): String {
      return "ActionVerificationStepGuestFragmentToPassportStepGuestFragment(fromCamera=${fromCamera}, scanAgain=${scanAgain})"
    }
  }

  public companion object {
    /**
     * Carries only the action id and an empty argument set.
     */
    public fun actionVerificationStepGuestFragmentToVerifiedGuestFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_verificationStepGuestFragment_to_verifiedGuestFragment)

    public fun actionVerificationStepGuestFragmentToGuestEnrolDetailFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_verificationStepGuestFragment_to_guestEnrolDetailFragment)

    /**
     * Defaults state to 1, which is what the fragment's no-argument solleBex click sends.
     */
    public fun actionVerificationStepGuestFragmentToSolleBexPreviewGuestBottomSheet(state: Int = 1):
        NavDirections =
        ActionVerificationStepGuestFragmentToSolleBexPreviewGuestBottomSheet(state)

    /**
     * Both flags default to false, so a call with no arguments puts false under both keys.
     */
    public fun actionVerificationStepGuestFragmentToPassportStepGuestFragment(fromCamera: Boolean =
        false, scanAgain: Boolean = false): NavDirections =
        ActionVerificationStepGuestFragmentToPassportStepGuestFragment(fromCamera, scanAgain)
  }
}
