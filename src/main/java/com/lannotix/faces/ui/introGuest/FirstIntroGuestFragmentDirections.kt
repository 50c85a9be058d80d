/*
 * Provides the argument-free navigation action from the first guest intro screen to the second,
 * identified only by its action ID.
 */
package com.lannotix.faces.ui.introGuest

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

class FirstIntroGuestFragmentDirections private constructor() {
  companion object {
    fun actionFirstIntroGuestFragmentToSecondIntroGuestFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_firstIntroGuestFragment_to_secondIntroGuestFragment)
  }
}
