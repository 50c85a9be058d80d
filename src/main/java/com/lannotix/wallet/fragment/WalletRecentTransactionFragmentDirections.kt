package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

abstract class WalletRecentTransactionFragmentDirections {
  companion object {
    /**
     * Navigates to the BriraZo settings screen without passing any arguments.
     */
    fun actionWalletrecenttransactionfragmentToBigpaysettingfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_walletrecenttransactionfragment_to_bigpaysettingfragment)
  }
}
