/*
 * Navigation actions from the pay-via-scan screen to settings or the success screen, each with no
 * arguments.
 */
package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

/**
 * The private constructor blocks instances, so only the companion factories are used.
 */
abstract class WalletPayViaScanFragmentDirections private constructor() {
    companion object {
        fun actionWalletPayViaScanToSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_walletPayViaScan_to_SettingsFragment)

        fun actionWalletPayViaScanToWalletPayViaScanSuccessFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_walletPayViaScan_to_walletPayViaScanSuccessFragment)
    }
}
