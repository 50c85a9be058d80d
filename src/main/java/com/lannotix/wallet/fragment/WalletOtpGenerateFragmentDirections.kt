/*
 * Builds argument-free NavDirections for the navigation actions leaving the OTP generation screen;
 * the private constructor leaves the companion functions as the only entry points.
 */
package com.lannotix.wallet.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.wallet.R

abstract class WalletOtpGenerateFragmentDirections private constructor() {
    companion object {
        fun actionWalletOtpGenerateFragmentToWalletRegistrationDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_WalletOtpGenerateFragment_to_WalletRegistrationDetailFragment)

        fun actionOtpGeneratedFragmentToWalletVerifyOtpFrgament(): NavDirections =
            ActionOnlyNavDirections(R.id.action_otpGeneratedFragment_to_walletVerifyOtpFrgament)
    }
}
