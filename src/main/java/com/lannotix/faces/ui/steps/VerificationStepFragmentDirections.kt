/*
 * Builds the NavDirections for the four actions leaving the verification steps screen. Action-only
 * directions carry no arguments. The two private data classes pack their values into a new Bundle
 * each time arguments is read, and the destinations must read them under the same keys. The class
 * is abstract with a private constructor, so callers reach it only through the companion
 * functions.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

abstract class VerificationStepFragmentDirections private constructor() {
  /**
   * Both flags default to false. The steps screen sets scanAgain to true for a failed passport
   * step.
   */
  private data class ActionVerificationStepFragmentToPassportStepFragment(
    val fromCamera: Boolean = false,
    val scanAgain: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_verificationStepFragment_to_passportStepFragment

    /**
     * Both booleans are always written, so the receiver sees false rather than a missing key when
     * a flag is left at its default.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }
  }

  /**
   * state defaults to 1, which is what the document card click sends.
   */
  private data class ActionVerificationStepFragmentToSolleBexPreviewBottomSheet(
    val state: Int = 1
  ) : NavDirections {
    override val actionId: Int = R.id.action_verificationStepFragment_to_solleBexPreviewBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("state", this.state)
        return result
      }
  }

  companion object {
    fun actionVerificationStepFragmentToPassportStepFragment(fromCamera: Boolean = false,
        scanAgain: Boolean = false): NavDirections =
        ActionVerificationStepFragmentToPassportStepFragment(fromCamera, scanAgain)

    /**
     * Carries only the action id, so the verified screen receives no arguments.
     */
    fun actionVerificationStepFragmentToVerifiedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verificationStepFragment_to_verifiedFragment)

    fun actionVerificationStepFragmentToSolleBexPreviewBottomSheet(state: Int = 1): NavDirections =
        ActionVerificationStepFragmentToSolleBexPreviewBottomSheet(state)

    fun actionVerificationStepFragmentToGuestEnrolDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_verificationStepFragment_to_guestEnrolDetailFragment)
  }
}
