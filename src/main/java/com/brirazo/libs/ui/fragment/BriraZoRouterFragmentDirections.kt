/*
 * Builds the NavDirections the router navigates with, each pairing an action id with a Bundle of
 * arguments. The dashboard action carries no arguments. The mobile number and OTP actions put
 * their number under the key mobile_number. Their private classes compare by class and number, so
 * two directions for the same action and number are equal.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brirazo.libs.R

class BriraZoRouterFragmentDirections private constructor() {
  public companion object {
    /**
     * mobileNumber defaults to null, and the router calls this without one, so the bundle then
     * holds a null mobile_number entry.
     */
    public fun actionRouterFragmentToMobileNumberFragment(mobileNumber: String? = null):
        NavDirections = ActionRouterFragmentToMobileNumberFragment(mobileNumber)

    public fun actionRouterFragmentToOtpFragment(mobileNumber: String): NavDirections =
        ActionRouterFragmentToOtpFragment(mobileNumber)

    public fun actionRouterFragmentToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_router_fragment_to_dashboard_Fragment)
  }

  private class ActionRouterFragmentToMobileNumberFragment(
    public val mobileNumber: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_router_fragment_to_mobile_number_Fragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments, so callers never share one instance.
        val result = Bundle()
        result.putString("mobile_number", this.mobileNumber)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Compares exact classes, so a different NavDirections with the same number never matches.
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionRouterFragmentToMobileNumberFragment

      if (mobileNumber != other.mobileNumber) {
        return false
      }
      return true
    }

    /**
     * For a null number, Kotlin's nullable hashCode gives 0, which agrees with equals treating two
     * nulls as equal.
     */
    public override fun hashCode(): Int = mobileNumber.hashCode()

    public override fun toString(): String = "ActionRouterFragmentToMobileNumberFragment(mobileNumber=$mobileNumber)"
  }

  private class ActionRouterFragmentToOtpFragment(
    public val mobileNumber: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_router_fragment_to_otp_Fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mobile_number", this.mobileNumber)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Same exact-class check as the mobile number action, so the two action types are never
      // equal even when their numbers match.
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionRouterFragmentToOtpFragment

      if (mobileNumber != other.mobileNumber) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int = mobileNumber.hashCode()

    public override fun toString(): String = "ActionRouterFragmentToOtpFragment(mobileNumber=$mobileNumber)"
  }
}
