/*
 * Holds the navigation directions from settings to the web view. The companion factory wraps the
 * three arguments in an action object. That object supplies the action id and a Bundle of
 * arguments to the navigation controller. The object compares and hashes by value across all three
 * fields.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brirazo.libs.R

abstract class SettingsFragmentDirections {
  public companion object {
    public fun actionSettingsFragmentToWebViewFragment(
      webviewUrl: String,
      webTitle: String?,
      showFloatingButton: Boolean,
    ): NavDirections = ActionSettingsFragmentToWebViewFragment(webviewUrl, webTitle,
        showFloatingButton)
  }

  public class ActionSettingsFragmentToWebViewFragment(
    public val webviewUrl: String,
    public val webTitle: String?,
    public val showFloatingButton: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingsFragment_to_webViewFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every access. The keys must match the ones the destination
        // reads. A null webTitle is stored as a null string under its key.
        val result = Bundle()
        result.putString("webview_url", this.webviewUrl)
        result.putString("web_title", this.webTitle)
        result.putBoolean("show_floating_button", this.showFloatingButton)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSettingsFragmentToWebViewFragment) return false
      if (webviewUrl != other.webviewUrl) return false
      if (webTitle != other.webTitle) return false
      return showFloatingButton == other.showFloatingButton
    }

    public override fun hashCode(): Int {
      // Each field is folded in with a multiplier of 31, and a null webTitle contributes 0. This
      // keeps the hash consistent with equals, which compares the same three fields.
      var result = webviewUrl.hashCode()
      result = 31 * result + (webTitle?.hashCode() ?: 0)
      result = 31 * result + showFloatingButton.hashCode()
      return result
    }

    public override fun toString(): String = """ActionSettingsFragmentToWebViewFragment(webviewUrl=$webviewUrl, webTitle=$webTitle, showFloatingButton=$showFloatingButton)"""
  }
}
