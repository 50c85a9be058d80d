/*
 * Supplies the argument-free navigation action from wallet onboarding to the OTP-generated screen,
 * keyed only by its resource action id.
 */
package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

abstract class WalletOnBoardingFirstFragmentDirections private constructor() {
  companion object {
    public fun actionWalletOnBoardingToOtpGeneratedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_WalletOnBoarding_to_OtpGeneratedFragment)
  }
}
