/*
 * Holds navigation actions that can't be instantiated; its single function returns an
 * argument-free action leading to the top-up details screen.
 */
package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

abstract class WalletRegistrationCompleteFragmentDirections private constructor() {
  companion object {
    fun
        actionWalletRegistrationCompleteFragmentToWalletTopUpDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_WalletRegistrationCompleteFragment_to_walletTopUpDetailsFragment)
  }
}
