/*
 * Supplies a NavDirections for each navigation action leaving the transfer-money screen. Each
 * method wraps one action id and passes no arguments, and the private constructor leaves the
 * companion methods as the only entry points.
 */
package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

abstract class TransferMoneyFragmentDirections private constructor() {

    companion object {

        fun actionTransferMoneyFragmentToTopUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_transferMoneyFragment_to_topUpFragment)


        fun actionTransferMoneyFragmentToWalletPayViaScanSuccessFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_transferMoneyFragment_to_walletPayViaScanSuccessFragment)


        fun actionTransferMoneyFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_transferMoneyFragment_to_SettingsFragment)
    }
}
