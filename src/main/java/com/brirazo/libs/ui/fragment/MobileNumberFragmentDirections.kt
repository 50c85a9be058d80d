/*
 * Builds the two navigation requests that leave the mobile-number screen: one to the OTP screen
 * and one to a web view. Each request pairs a navigation action id with a Bundle of arguments, and
 * the companion functions are the usual way to create them.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brirazo.libs.R

/**
 * The private constructor means this type is never instantiated and serves only to group the
 * nested request classes.
 */
abstract class MobileNumberFragmentDirections private constructor() {
  public data class ActionMobileFragmentToOtpFragment(
    public val mobileNumber: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mobileFragment_to_otpFragment

    /**
     * A new Bundle is built on each read. The "mobile_number" key must match the key
     * OtpFragmentArgs.fromBundle reads, which rejects a missing or null value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mobile_number", this.mobileNumber)
        return result
      }
  }

  public data class ActionMobileFragmentToWebViewFragment(
    public val webviewUrl: String,
    public val showFloatingButton: Boolean,
    public val webTitle: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mobileFragment_to_webViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("webview_url", this.webviewUrl)
        result.putBoolean("show_floating_button", this.showFloatingButton)
        // A null webTitle is still stored, so the key exists with a null value rather than being
        // absent.
        result.putString("web_title", this.webTitle)
        return result
      }
  }

  public companion object {
    public fun actionMobileFragmentToOtpFragment(mobileNumber: String): NavDirections =
        ActionMobileFragmentToOtpFragment(mobileNumber)

    public
        fun actionMobileFragmentToWebViewFragment(
            webviewUrl: String,
            showFloatingButton: Boolean,
            webTitle: String?,
        ): NavDirections = ActionMobileFragmentToWebViewFragment(webviewUrl, showFloatingButton,
            webTitle)
  }
}
