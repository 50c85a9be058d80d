package com.lannotix.sso.account.view

import androidx.navigation.NavDirections
import com.lannotix.sso.otp.OtpModel

/**
 * The account screens' way into the SSO graph (action_accountFragment_to_nav_graph_sso), the same
 * action that ProfileInfoFragmentDirections builds.
 */
public abstract class AccountFragmentDirections private constructor() {
  public companion object {
    public fun actionAccountFragmentToNavGraphSso(
      startDestinationSignUp: Boolean = false,
      otpModel: OtpModel? = null,
      comingFrom: String? = null,
      otpRateLimit: Int = 0,
    ): NavDirections = ProfileInfoFragmentDirections.actionAccountFragmentToNavGraphSso(
          startDestinationSignUp, otpModel, comingFrom, otpRateLimit)
  }
}
