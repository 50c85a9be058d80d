/*
 * Exposes only a factory for the navigation action to the country selection screen.
 */
package com.lannotix.account.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.account.R

abstract class VisitedCountriesFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments, so the target gets an empty argument set.
     */
    fun actionToVisitedCountrySelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_visitedCountrySelectionFragment)
  }
}
