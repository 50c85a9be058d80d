/*
 * Holds the single argument-free action from the guest enrol prompt to the guest detail screen.
 */
package com.lannotix.faces.ui.stepsGuest

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

@Suppress("unused")
public abstract class EnrolGuestFragmentDirections private constructor() {
  public companion object {
    public fun actionGuestEnrolFragmentToGuestEnrolDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guestEnrolFragment_to_guestEnrolDetailFragment)
  }
}
