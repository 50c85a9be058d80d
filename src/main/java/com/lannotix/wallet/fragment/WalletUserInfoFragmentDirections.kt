/*
 * Supplies the single argument-free navigation action from the user-profile screen to OTP
 * verification; the private constructor leaves the companion as the only entry point.
 */
package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

public abstract class WalletUserInfoFragmentDirections private constructor() {
  public companion object {
    public fun actionWalletUserProfileToWalletVerifyOtpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_WalletUserProfile_to_WalletVerifyOtpFragment)
  }
}
