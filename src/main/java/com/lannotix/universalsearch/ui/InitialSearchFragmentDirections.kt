/*
 * Builds the navigation action from the initial search screen to the results screen; it carries no
 * arguments, only the action id.
 */
package com.lannotix.universalsearch.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.universalsearch.R

public class InitialSearchFragmentDirections private constructor() {
  public companion object {
    public fun actionFromInitialSearchFragmentToSearchResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_initialSearchFragment_to_searchResultFragment)
  }
}
