/*
 * Wraps the action to the social profile screen together with its required start destination
 * string.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.account.R

abstract class VisitedCountrySelectionFragmentDirections private constructor() {
  data class ActionToSocialProfile(
    val startDestination: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_social_profile

    /**
     * A new Bundle is built on each read, with start_destination as its only entry; for example,
     * actionToSocialProfile("x") yields one key holding "x".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  companion object {
    fun actionToSocialProfile(startDestination: String): NavDirections =
        ActionToSocialProfile(startDestination)
  }
}
