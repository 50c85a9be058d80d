/*
 * Builds the navigation actions that leave the passport confirm step. Each companion factory wraps
 * its arguments in a private data class implementing NavDirections. That class pairs a fixed
 * action id with a Bundle assembled from those arguments.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.faces.R

public class SolleBexConfirmStepFragmentDirections private constructor() {
  private data class ActionPassportConfirmStepFragmentToPassportStepFragment(
    public val fromCamera: Boolean,
    public val scanAgain: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_passportConfirmStepFragment_to_passportStepFragment

    /**
     * A new Bundle is built on every read of arguments, so each caller gets its own instance
     * filled from the current field values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }
  }

  private data class ActionPassportConfirmStepFragmentToMatchStepFragment(
    public val state: Int,
    public val docType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_passportConfirmStepFragment_to_matchStepFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("state", this.state)
        result.putString("docType", this.docType)
        return result
      }
  }

  public companion object {
    public fun actionPassportConfirmStepFragmentToPassportStepFragment(
      fromCamera: Boolean = false,
      scanAgain: Boolean = false,
    ): NavDirections =
        ActionPassportConfirmStepFragmentToPassportStepFragment(fromCamera, scanAgain)

    /**
     * When the caller omits them, state defaults to 0 and docType to "P".
     */
    public fun actionPassportConfirmStepFragmentToMatchStepFragment(state: Int = 0, docType: String
        = "P"): NavDirections = ActionPassportConfirmStepFragmentToMatchStepFragment(state, docType)
  }
}
