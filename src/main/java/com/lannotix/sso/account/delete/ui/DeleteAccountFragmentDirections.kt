/*
 * Supplies the argument-free navigation action from the delete-account screen to its terms and
 * conditions screen.
 */
package com.lannotix.sso.account.delete.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lannotix.sso.R

abstract class DeleteAccountFragmentDirections {
    companion object {
        fun actionToDeleteAccountTnCFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_deleteAccountTnCFragment)

    }
}
