/*
 * Builds the navigation action from the second intro screen to the selfie step. The companion
 * factory wraps two boolean arguments in a NavDirections whose action ID and argument bundle the
 * navigation controller reads.
 */
package com.lannotix.faces.ui.intro

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.faces.R

class SecondIntroFragmentDirections private constructor() {
  data class ActionSecondIntroFragmentToSelfieStepFragment(
    val fromCamera: Boolean = false,
    val scanAgain: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_secondIntroFragment_to_selfieStepFragment

    /**
     * Rebuilt on each read. The keys must match the destination's argument names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromCamera", this.fromCamera)
        result.putBoolean("scanAgain", this.scanAgain)
        return result
      }
  }

  companion object {
    fun actionSecondIntroFragmentToSelfieStepFragment(fromCamera: Boolean = false,
        scanAgain: Boolean = false): NavDirections =
        ActionSecondIntroFragmentToSelfieStepFragment(fromCamera, scanAgain)
  }
}
