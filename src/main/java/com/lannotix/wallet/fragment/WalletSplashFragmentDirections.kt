/*
 * Supplies the argument-free navigation action from the splash screen to recent transactions, used
 * by both of the splash screen's early exits.
 */
package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

abstract class WalletSplashFragmentDirections {
  companion object {
    fun actionSplashFragmentToWalletRecentTransactionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SplashFragment_to_walletRecentTransactionFragment)
  }
}
