/*
 * Builds the navigation actions that lead away from the match step or back into it. Actions
 * without arguments use ActionOnlyNavDirections. The others use the private Action class, which
 * pairs an action id with a Bundle of arguments. The selfie and passport actions carry scanAgain
 * and fromCamera. The self_* actions reopen the match step with a state and a docType, and docType
 * defaults to "P".
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

/**
 * The actions that leave the match step, with the arguments their destinations read (as the guest
 * flow's MatchStepGuestFragmentDirections).
 */
class MatchStepFragmentDirections private constructor() {
  /**
   * Each state-carrying builder defaults state to the layout its name implies, so a call with no
   * arguments selects that layout. An explicit state overrides the default.
   */
  companion object {
    fun actionMatchStepFragmentToGuestEnrolFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_matchStepFragment_to_guestEnrolFragment)

    /**
     * With no arguments, the bundle holds scanAgain=true and fromCamera=false, so by default the
     * selfie is scanned again.
     */
    fun actionMatchStepFragmentToSelfieStepFragment(scanAgain: Boolean = true, fromCamera: Boolean = false): NavDirections =
        Action(R.id.action_matchStepFragment_to_selfieStepFragment, bundleOf("scanAgain" to scanAgain, "fromCamera" to fromCamera))

    fun actionMatchStepFragmentToPassportStepFragment(scanAgain: Boolean = true, fromCamera: Boolean = false): NavDirections =
        Action(R.id.action_matchStepFragment_to_passportStepFragment, bundleOf("scanAgain" to scanAgain, "fromCamera" to fromCamera))

    /** The state selects the match step's layout: 0 loading, 1 success, 2 failed. */
    fun actionMatchStepFragmentSelfLoading(state: Int = 0, docType: String = "P"): NavDirections =
        Action(R.id.action_matchStepFragment_self_loading, bundleOf("state" to state, "docType" to docType))

    fun actionMatchStepFragmentToVerificationStepFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_matchStepFragment_to_verificationStepFragment)

    fun actionMatchStepFragmentSelfSuccess(state: Int = 1, docType: String = "P"): NavDirections =
        Action(R.id.action_matchStepFragment_self_success, bundleOf("state" to state, "docType" to docType))

    /**
     * Uses the same default state 1 and docType as actionMatchStepFragmentSelfSuccess; only the
     * action id differs.
     */
    fun actionMatchStepFragmentSelfSuccessFromVerified(state: Int = 1, docType: String = "P"): NavDirections =
        Action(R.id.action_matchStepFragment_self_success_from_verified, bundleOf("state" to state, "docType" to docType))

    fun actionMatchStepFragmentSelfFailed(state: Int = 2, docType: String = "P"): NavDirections =
        Action(R.id.action_matchStepFragment_self_failed, bundleOf("state" to state, "docType" to docType))
  }

  /**
   * Holds the action id and the argument Bundle as given. The class is private, so actions can be
   * obtained only through the companion builders.
   */
  private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
