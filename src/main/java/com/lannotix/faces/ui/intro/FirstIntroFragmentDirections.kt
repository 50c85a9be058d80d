/*
 * Builds the navigation action from the first intro screen to the second; ActionOnlyNavDirections
 * carries only the action id, with no arguments.
 */
package com.lannotix.faces.ui.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

internal abstract class FirstIntroFragmentDirections private constructor() {
  companion object {
    public fun actionFirstIntroFragmentToSecondIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_firstIntroFragment_to_secondIntroFragment)
  }
}
