/*
 * Declares navigation directions for the add-card screen: each factory returns an action-only
 * NavDirections that carries a fixed action id and no arguments, for a NavController to follow.
 */
package com.lannotix.ui.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lannotix.mobile.R

abstract class AddCardFragmentDirections private constructor() {
  companion object {
    fun actionAddCardFragmentToDeleteCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addCardFragment_to_deleteCardFragment)

    fun actionAddCardFragmentToRequestCardDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addCardFragment_to_requestCardDetailsFragment)
  }
}
