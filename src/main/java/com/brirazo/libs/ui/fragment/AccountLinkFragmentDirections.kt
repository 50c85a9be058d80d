/*
 * Describes the navigation actions available from the account-link screen. Each nested class pairs
 * an action id from R with an `arguments` getter that packs its fields into a new Bundle under the
 * keys the destination reads. The companion factory functions wrap the constructors and return the
 * plain `NavDirections` type. The abstract class with a private constructor cannot be instantiated
 * and serves only as a namespace.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import com.brirazo.libs.R

public abstract class AccountLinkFragmentDirections private constructor() {
  public data class ActionAccountLinkFragmentToPassCodeFragment(
    public val recoveryCode: String?,
    public val mobileNumber: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accountLinkFragment_to_passCodeFragment

    /**
     * A fresh Bundle is built on every read; a null recovery code or mobile number is still
     * written, so the key exists with a null value.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("recovery_code", this.recoveryCode)
        result.putString("mobile_number", this.mobileNumber)
        return result
      }
  }

  /**
   * mobileNumber is non-nullable here, so callers holding a nullable number must convert it first,
   * as the fragment does with orEmpty.
   */
  public data class ActionAccountLinkFragmentToRecoveryCodeFragment(
    public val mobileNumber: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accountLinkFragment_to_recovery_code_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("mobile_number", this.mobileNumber)
        return result
      }
  }

  /**
   * Carries a URL, a floating-button flag and an optional title under snake_case keys that the web
   * view destination must read back.
   */
  public data class ActionAccountLinkFragmentToWebViewFragment(
    public val webviewUrl: String,
    public val showFloatingButton: Boolean,
    public val webTitle: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accountLinkFragment_to_webViewFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("webview_url", this.webviewUrl)
        result.putBoolean("show_floating_button", this.showFloatingButton)
        result.putString("web_title", this.webTitle)
        return result
      }
  }

  public companion object {
    public fun actionAccountLinkFragmentToPassCodeFragment(recoveryCode: String?,
        mobileNumber: String?): NavDirections = ActionAccountLinkFragmentToPassCodeFragment(recoveryCode, mobileNumber)

    /**
     * Declared as returning NavDirections, so callers see only actionId and arguments, not the
     * data class fields.
     */
    public fun actionAccountLinkFragmentToRecoveryCodeFragment(mobileNumber: String): NavDirections
        = ActionAccountLinkFragmentToRecoveryCodeFragment(mobileNumber)

    public fun actionAccountLinkFragmentToWebViewFragment(
      webviewUrl: String,
      showFloatingButton: Boolean,
      webTitle: String?,
    ): NavDirections = ActionAccountLinkFragmentToWebViewFragment(webviewUrl, showFloatingButton,
        webTitle)
  }
}
