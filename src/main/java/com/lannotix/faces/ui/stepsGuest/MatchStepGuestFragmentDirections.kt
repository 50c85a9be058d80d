/*
 * Builds the navigation requests for leaving the match step. Each factory function in the
 * companion returns a NavDirections: either an argument-free ActionOnlyNavDirections, or one of
 * the nested classes that pairs a fixed action id with its arguments. The navigation controller
 * reads actionId and arguments from the returned object, so each class's arguments getter must
 * write the Bundle keys its target expects. There are two argument shapes: scanAgain/fromCamera
 * booleans for the passport and selfie actions, and an int state plus a docType string for the
 * four self actions. Every nested class compares by value over its constructor fields.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

/**
 * The private constructor leaves the companion's functions as the entry point, and nothing here
 * creates an instance of this class.
 */
class MatchStepGuestFragmentDirections private constructor() {
  companion object {
    /**
     * Actions without arguments use the library's ActionOnlyNavDirections, whose arguments Bundle
     * is empty.
     */
    fun actionMatchStepGuestFragmentToGuestEnrolDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_matchStepGuestFragment_to_guestEnrolDetailFragment)

    /**
     * With the defaults, a plain call asks for a rescan with fromCamera false; a caller can
     * override either flag by name.
     */
    fun actionMatchStepGuestFragmentToPassportStepGuestFragment(scanAgain: Boolean = true,
        fromCamera: Boolean = false): NavDirections =
        ActionMatchStepGuestFragmentToPassportStepGuestFragment(scanAgain, fromCamera)

    fun actionMatchStepGuestFragmentToSelfieStepGuestFragment(scanAgain: Boolean = true,
        fromCamera: Boolean = false): NavDirections =
        ActionMatchStepGuestFragmentToSelfieStepGuestFragment(scanAgain, fromCamera)

    /**
     * The state defaults 0, 1 and 2 in the three self factories match the values
     * MatchStepGuestFragmentWrapper.layoutId switches on: 1 picks the success layout, 2 the failed
     * layout and anything else the loading one. docType defaults to "P" in all four self
     * factories.
     */
    fun actionMatchStepGuestFragmentSelfLoading(state: Int = 0,
        docType: String = "P"): NavDirections = ActionMatchStepGuestFragmentSelfLoading(state, docType)

    fun actionMatchStepGuestFragmentSelfSuccess(state: Int = 1,
        docType: String = "P"): NavDirections = ActionMatchStepGuestFragmentSelfSuccess(state, docType)

    fun actionMatchStepGuestFragmentSelfFailed(state: Int = 2,
        docType: String = "P"): NavDirections = ActionMatchStepGuestFragmentSelfFailed(state, docType)

    /**
     * The defaults are the same as the success factory (state 1, docType "P"); only the action id
     * differs.
     */
    fun actionMatchStepGuestFragmentSelfSuccessFromVerified(
        state: Int = 1, docType: String = "P"): NavDirections =
        ActionMatchStepGuestFragmentSelfSuccessFromVerified(state, docType)

    fun actionMatchStepGuestFragmentToVerificationStepGuestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_matchStepGuestFragment_to_verificationStepGuestFragment)
  }

  /**
   * Carries the two flags for the passport action. The selfie class below has the same shape and
   * differs only in its action id and toString text.
   */
  class ActionMatchStepGuestFragmentToPassportStepGuestFragment(
    val scanAgain: Boolean,
    val fromCamera: Boolean
  ) : NavDirections {
    /**
     * The id is a fixed generated resource value, the same for every instance of this class.
     */
    override val actionId: Int =
        R.id.action_matchStepGuestFragment_to_passportStepGuestFragment

    /**
     * This is a getter, so every read builds a new Bundle, and edits to a returned Bundle never
     * reach this object or later reads. The keys "scanAgain" and "fromCamera" must match the
     * argument names the destination reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("scanAgain", this.scanAgain)
        result.putBoolean("fromCamera", this.fromCamera)
        return result
    }

    /**
     * Same reference returns true at once, null or any other class returns false, and otherwise
     * both flags must match; this agrees with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionMatchStepGuestFragmentToPassportStepGuestFragment)
          return false
      if (scanAgain != other.scanAgain) return false
      if (fromCamera != other.fromCamera) return false

      return true
    }

    /**
     * Uses the usual 31-multiplier combination. Boolean hashes are 1231 for true and 1237 for
     * false, so scanAgain=true, fromCamera=false gives 31*1231+1237 = 39398.
     */
    override fun hashCode(): Int {
      var result = scanAgain.hashCode()
      result = 31 * result + fromCamera.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMatchStepGuestFragmentToPassportStepGuestFragment(scanAgain=$scanAgain, fromCamera=$fromCamera)"
    }
  }

  class ActionMatchStepGuestFragmentToSelfieStepGuestFragment(
    val scanAgain: Boolean,
    val fromCamera: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_matchStepGuestFragment_to_selfieStepGuestFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("scanAgain", this.scanAgain)
        result.putBoolean("fromCamera", this.fromCamera)
        return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionMatchStepGuestFragmentToSelfieStepGuestFragment)
          return false
      if (scanAgain != other.scanAgain) return false
      if (fromCamera != other.fromCamera) return false

      return true
    }

    override fun hashCode(): Int {
      var result = scanAgain.hashCode()
      result = 31 * result + fromCamera.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMatchStepGuestFragmentToSelfieStepGuestFragment(scanAgain=$scanAgain, fromCamera=$fromCamera)"
    }
  }

  /**
   * Carries state and docType for the loading self action. The success, failed and
   * success-from-verified classes repeat this shape with their own action ids.
   */
  class ActionMatchStepGuestFragmentSelfLoading(
    val state: Int,
    val docType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_matchStepGuestFragment_self_loading

    /**
     * docType is a non-null String, so the "docType" entry put here is never null.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("state", this.state)
        result.putString("docType", this.docType)
        return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionMatchStepGuestFragmentSelfLoading) return false
      if (state != other.state) return false
      if (docType != other.docType) return false

      return true
    }

    /**
     * Starts from the raw int state and folds in docType's hash. For example, state=1 with docType
     * "P" (hash 80) gives 31*1+80 = 111.
     */
    override fun hashCode(): Int {
      var result = state
      result = 31 * result + docType.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMatchStepGuestFragmentSelfLoading(state=$state, docType=$docType)"
    }
  }

  class ActionMatchStepGuestFragmentSelfSuccess(
    val state: Int,
    val docType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_matchStepGuestFragment_self_success

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("state", this.state)
        result.putString("docType", this.docType)
        return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionMatchStepGuestFragmentSelfSuccess) return false
      if (state != other.state) return false
      if (docType != other.docType) return false

      return true
    }

    override fun hashCode(): Int {
      var result = state
      result = 31 * result + docType.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMatchStepGuestFragmentSelfSuccess(state=$state, docType=$docType)"
    }
  }

  /**
   * Same shape as the loading class, but the failed factory's default state is 2.
   */
  class ActionMatchStepGuestFragmentSelfFailed(
    val state: Int,
    val docType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_matchStepGuestFragment_self_failed

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("state", this.state)
        result.putString("docType", this.docType)
        return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionMatchStepGuestFragmentSelfFailed) return false
      if (state != other.state) return false
      if (docType != other.docType) return false

      return true
    }

    override fun hashCode(): Int {
      var result = state
      result = 31 * result + docType.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMatchStepGuestFragmentSelfFailed(state=$state, docType=$docType)"
    }
  }

  class ActionMatchStepGuestFragmentSelfSuccessFromVerified(
    val state: Int,
    val docType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_matchStepGuestFragment_self_success_from_verified

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("state", this.state)
        result.putString("docType", this.docType)
        return result
    }

    /**
     * The exact-class check keeps this direction unequal to a plain success direction that has the
     * same state and docType, even though both hold identical fields.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionMatchStepGuestFragmentSelfSuccessFromVerified)
          return false
      if (state != other.state) return false
      if (docType != other.docType) return false

      return true
    }

    override fun hashCode(): Int {
      var result = state
      result = 31 * result + docType.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionMatchStepGuestFragmentSelfSuccessFromVerified(state=$state, docType=$docType)"
    }
  }
}
