/*
 * Supplies the navigation actions from the web view fragment. Each companion function wraps its
 * arguments in a private NavDirections object. That object's actionId names the target, and its
 * arguments getter builds a new Bundle on every read. Callers only see NavDirections, which they
 * pass to a NavController. The argument keys must match the names the target destinations expect.
 */
package com.lannotix.ui.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.mobile.R
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import java.io.Serializable

class WebViewFragmentDirections private constructor() {
  private data class ActionWebViewFragmentToNavGraphSso(
    public val otpModel: OtpModel?,
    public val socialPlatform: SocialPlatform?,
    public val startForResult: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_webViewFragment_to_nav_graph_sso

    /**
     * At runtime, OtpModel and SocialPlatform are checked for Parcelable first, then for
     * Serializable. A type that is neither leaves its key out of the Bundle, and a null value is
     * stored as a null entry. The suppression covers casts the compiler cannot prove.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putParcelable("otpModel", this.otpModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putSerializable("otpModel", this.otpModel as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putParcelable("socialPlatform", this.socialPlatform as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putSerializable("socialPlatform", this.socialPlatform as Serializable?)
        }
        // startForResult is always written, and defaults to false.
        result.putBoolean("startForResult", this.startForResult)
        return result
      }
  }

  private data class ActionWebViewFragmentToNavGraphTelteZo(
    public val fromDeeplink: Boolean = false,
    public val passId: String = "",
  ) : NavDirections {
    /**
     * Both arguments are always written, so the destination gets the defaults when the caller
     * passes none.
     */
    public override val actionId: Int = R.id.action_webViewFragment_to_nav_graph_unlimited_deals

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromDeeplink", this.fromDeeplink)
        result.putString("passId", this.passId)
        return result
      }
  }

  private data class ActionWebViewFragmentToNavGraphBoardingPassV2Direct(
    public val passengerUnique: String,
    public val segmentKey: String,
    public val pnr: String?,
    public val lastName: String?,
    public val isDirectOpen: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_webViewFragment_to_nav_graph_boarding_pass_v2_direct

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // pnr and lastName may be null and are then stored as null entries. passengerUnique and
        // segmentKey are required, non-null strings.
        result.putString("pnr", this.pnr)
        result.putString("lastName", this.lastName)
        result.putString("passengerUnique", this.passengerUnique)
        result.putString("segmentKey", this.segmentKey)
        result.putBoolean("isDirectOpen", this.isDirectOpen)
        return result
      }
  }

  public companion object {
    /**
     * The defaults match the data class, so a call with no arguments gives null models and
     * startForResult false.
     */
    public fun actionWebViewFragmentToNavGraphSso(
      otpModel: OtpModel? = null,
      socialPlatform: SocialPlatform? = null,
      startForResult: Boolean = false,
    ): NavDirections = ActionWebViewFragmentToNavGraphSso(otpModel, socialPlatform, startForResult)

    public
        fun actionWebViewFragmentToNavGraphTelteZo(fromDeeplink: Boolean = false,
        passId: String = ""): NavDirections =
        ActionWebViewFragmentToNavGraphTelteZo(fromDeeplink, passId)

    public
        fun actionWebViewFragmentToNavGraphBoardingPassV2Direct(passengerUnique: String,
        segmentKey: String, pnr: String?, lastName: String?, isDirectOpen: Boolean): NavDirections
        = ActionWebViewFragmentToNavGraphBoardingPassV2Direct(
            passengerUnique, segmentKey,
    pnr, lastName, isDirectOpen)

    /**
     * Navigates by action id alone, so the destination receives no arguments from this action.
     */
    public fun actionWebViewFragmentToPersonalInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_personalInfoFragment)
  }
}
