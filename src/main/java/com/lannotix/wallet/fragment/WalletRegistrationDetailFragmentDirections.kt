/*
 * Supplies the action from registration details to the completion screen as argument-free
 * NavDirections, through a companion factory; the class cannot be instantiated.
 */
package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

class WalletRegistrationDetailFragmentDirections private constructor() {
    companion object {
        fun actionWalletRegistrationDetailFragmentToWalletRegistrationComplete(): NavDirections = ActionOnlyNavDirections(R.id.action_walletRegistrationDetailFragment_to_walletRegistrationComplete)
    }
}
