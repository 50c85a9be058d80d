/*
 * Builds the two navigation actions that leave the settings screen, to the user profile and to OTP
 * verification. Each returns an ActionOnlyNavDirections holding only the action id and no
 * arguments. The private constructor keeps the class from being created, so it is used only
 * through its companion functions.
 */
package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

abstract class WalletSettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToWalletUserProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_WalletUserProfile)

    fun actionSettingsFragmentToWalletVerifyOtpFrgament(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_walletVerifyOtpFrgament)
  }
}
