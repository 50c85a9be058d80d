/*
 * Builds the navigation actions that leave the guest detail screen. The intro action carries no
 * arguments. The passport action puts its fromCamera and scanAgain flags into a Bundle, and both
 * default to false.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

@Suppress("unused")
public abstract class EnrolGuestDetailFragmentDirections private constructor() {
  public companion object {
    public fun guestEnrolDetailFragmentToFirstIntroGuestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.guestEnrolDetailFragment_to_firstIntroGuestFragment)

    public
        fun
        /**
         * Both flags default to false, so a call with no arguments still passes two false values
         * to the destination.
         */
        guestEnrolDetailFragmentToPassportStepGuestFragment(fromCamera:
        Boolean = false, scanAgain: Boolean = false) : NavDirections =
        GuestEnrolDetailFragmentToPassportStepGuestFragment(fromCamera, scanAgain)
  }

  private class GuestEnrolDetailFragmentToPassportStepGuestFragment(
    private val fromCamera: Boolean,
    private val scanAgain: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.guestEnrolDetailFragment_to_PassportStepGuestFragment

    /**
     * A new Bundle is built on each read, keyed "fromCamera" and "scanAgain"; the destination has
     * to read these same keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }

    /**
     * Two actions are equal only if they are the same class and both flags match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as GuestEnrolDetailFragmentToPassportStepGuestFragment

      if (fromCamera != other.fromCamera) return false
      if (scanAgain != other.scanAgain) return false

      return true
    }

    /**
     * Combines the two Boolean hashes the usual Java way; for fromCamera true and scanAgain false
     * that gives 31 * 1231 + 1237 = 39398.
     */
    override fun hashCode(): Int {
      var result = fromCamera.hashCode()
      result = 31 * result + scanAgain.hashCode()
      return result
    }

    override fun
        toString(): String = "GuestEnrolDetailFragmentToPassportStepGuestFragment(fromCamera=${fromCamera}, scanAgain=${scanAgain})"
  }
}
