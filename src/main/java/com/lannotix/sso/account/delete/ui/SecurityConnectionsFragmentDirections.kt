/*
 * Supplies NavDirections for two navigation actions that take no arguments, each wrapping its
 * action resource id in ActionOnlyNavDirections.
 */
package com.lannotix.sso.account.delete.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.sso.R

abstract class SecurityConnectionsFragmentDirections private constructor()
{
	companion object
	{
		fun actionToDeleteAccountFragment(): NavDirections =
			ActionOnlyNavDirections(R.id.action_to_deleteAccountFragment)

		fun actionToPasskeyManagementFragment(): NavDirections =
			ActionOnlyNavDirections(R.id.action_to_passkeyManagementFragment)
	}
}
