/*
 * Provides argument-free NavDirections for the two actions leaving the OTP screen, to registration
 * details or recent transactions. Each call builds a new ActionOnlyNavDirections from its action
 * id, and the companion is the only entry point.
 */
package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

public abstract class WalletVerifyOtpFragmentDirections private constructor() {
  public companion object {
    public fun actionWalletVerifyOtpFrgamentToWalletRegistrationDetailFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_walletVerifyOtpFrgament_to_walletRegistrationDetailFragment)

    public fun actionWalletVerifyOtpFrgamentToWalletRecentTransactionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_walletVerifyOtpFrgament_to_walletRecentTransactionFragment)
  }
}
