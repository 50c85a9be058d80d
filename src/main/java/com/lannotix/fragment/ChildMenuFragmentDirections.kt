/*
 * Builds the navigation action that leads from the child menu screen to the web view screen. The
 * companion factory takes a URL, a title and optional flags and strings, then wraps them in an
 * action object. Each time its arguments are read, that object packs every value into a Bundle
 * under fixed string keys, and the receiving screen must read them back under the same keys.
 * Equality, hashing and the text form all cover the same ten values.
 */
package com.lannotix.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.mobile.R

/**
 * The private constructor means this class is never instantiated and acts only as a holder for the
 * companion factory and the action type.
 */
class ChildMenuFragmentDirections private constructor() {
  companion object {
    /**
     * The defaults mirror those of the action's constructor. The three optional strings default to
     * an empty string rather than null, though callers may still pass null.
     */
    public fun actionChildMenuFragmentToWebViewFragment(
      extraUrl: String,
      extraTitle: String,
      extraIsPwaBooking: Boolean = false,
      isSaveLastVisitedUrl: Boolean = false,
      extraCnDisclaimerTitle: String? = "",
      extraCnDisclaimerDesc: String? = "",
      extraString: String? = "",
      allowCurrencyChange: Boolean = false,
      extraIsContainAirAsiaRedirection: Boolean = false,
      viewOnly: Boolean = false
    ): NavDirections =
        ActionChildMenuFragmentToWebViewFragment(extraUrl, extraTitle,
        extraIsPwaBooking, isSaveLastVisitedUrl, extraCnDisclaimerTitle, extraCnDisclaimerDesc,
        extraString, allowCurrencyChange, extraIsContainAirAsiaRedirection, viewOnly)
  }

  /**
   * Being a data class, it gets copy and component functions; its equals, hashCode and toString
   * are written out below.
   */
  data class ActionChildMenuFragmentToWebViewFragment(
    public val extraUrl: String,
    public val extraTitle: String,
    public val extraIsPwaBooking: Boolean = false,
    public val isSaveLastVisitedUrl: Boolean = false,
    public val extraCnDisclaimerTitle: String? = "",
    public val extraCnDisclaimerDesc: String? = "",
    public val extraString: String? = "",
    public val allowCurrencyChange: Boolean = false,
    public val extraIsContainAirAsiaRedirection: Boolean = false,
    public val viewOnly: Boolean = false
  ) : NavDirections {
    /**
     * Names the navigation action resource that the navigation controller resolves to the web view
     * destination.
     */
    public override val actionId: Int = R.id.action_childMenuFragment_to_webViewFragment

    /**
     * The getter builds a new Bundle on every read, so editing a returned Bundle affects neither
     * the action nor later reads. The keys mix snake_case and camelCase, and renaming any of them
     * breaks the matching read on the receiving side.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("extra_url", this.extraUrl)
            result.putString("extra_title", this.extraTitle)
            result.putBoolean("extra_is_pwa_booking", this.extraIsPwaBooking)
            result.putBoolean("isSaveLastVisitedUrl", this.isSaveLastVisitedUrl)
            // A null string is still written, so the key exists in the Bundle with a null value.
            result.putString("extra_cn_disclaimer_title", this.extraCnDisclaimerTitle)
            result.putString("extra_cn_disclaimer_desc", this.extraCnDisclaimerDesc)
            result.putString("extra_string", this.extraString)
            result.putBoolean("allowCurrencyChange", this.allowCurrencyChange)
            result.putBoolean("extra_is_contain_air_asia_redirection",
                    this.extraIsContainAirAsiaRedirection)
            result.putBoolean("viewOnly", this.viewOnly)
            return result
        }

    /**
     * Prints the raw values, with null strings shown as "null".
     */
    override fun toString(): String = buildString {
      append("ActionChildMenuFragmentToWebViewFragment(")
      append("extraUrl=")
      append(this@ActionChildMenuFragmentToWebViewFragment.extraUrl)
      append(", ")
      append("extraTitle=")
      append(this@ActionChildMenuFragmentToWebViewFragment.extraTitle)
      append(", ")
      append("extraIsPwaBooking=")
      append(this@ActionChildMenuFragmentToWebViewFragment.extraIsPwaBooking)
      append(", ")
      append("isSaveLastVisitedUrl=")
      append(this@ActionChildMenuFragmentToWebViewFragment.isSaveLastVisitedUrl)
      append(", ")
      append("extraCnDisclaimerTitle=")
      append(this@ActionChildMenuFragmentToWebViewFragment.extraCnDisclaimerTitle)
      append(", ")
      append("extraCnDisclaimerDesc=")
      append(this@ActionChildMenuFragmentToWebViewFragment.extraCnDisclaimerDesc)
      append(", ")
      append("extraString=")
      append(this@ActionChildMenuFragmentToWebViewFragment.extraString)
      append(", ")
      append("allowCurrencyChange=")
      append(this@ActionChildMenuFragmentToWebViewFragment.allowCurrencyChange)
      append(", ")
      append("extraIsContainAirAsiaRedirection=")
      append(this@ActionChildMenuFragmentToWebViewFragment.extraIsContainAirAsiaRedirection)
      append(", ")
      append("viewOnly=")
      append(this@ActionChildMenuFragmentToWebViewFragment.viewOnly)
      append(")")
    }

    /**
     * Each step multiplies by 31 and adds the next field, and a null string adds 0. Since Boolean
     * hash codes are 1231 for true and 1237 for false, two actions that differ only in viewOnly
     * get hashes 6 apart.
     */
    override fun hashCode(): Int {
      var result = extraUrl.hashCode()
      result = 31 * result + extraTitle.hashCode()
      result = 31 * result + extraIsPwaBooking.hashCode()
      result = 31 * result + isSaveLastVisitedUrl.hashCode()
      result = 31 * result + (extraCnDisclaimerTitle?.hashCode() ?: 0)
      result = 31 * result + (extraCnDisclaimerDesc?.hashCode() ?: 0)
      result = 31 * result + (extraString?.hashCode() ?: 0)
      result = 31 * result + allowCurrencyChange.hashCode()
      result = 31 * result + extraIsContainAirAsiaRedirection.hashCode()
      result = 31 * result + viewOnly.hashCode()
      return result
    }

    /**
     * Compares every field in the same order as hashCode, so equal actions always hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Requires the exact same runtime class, so a subclass instance is never equal. A null other
      // also fails here, because its class is null.
      if (javaClass != other?.javaClass) return false

      other as ActionChildMenuFragmentToWebViewFragment

      if (extraUrl != other.extraUrl) return false
      if (extraTitle != other.extraTitle) return false
      if (extraIsPwaBooking != other.extraIsPwaBooking) return false
      if (isSaveLastVisitedUrl != other.isSaveLastVisitedUrl) return false
      if (extraCnDisclaimerTitle != other.extraCnDisclaimerTitle) return false
      if (extraCnDisclaimerDesc != other.extraCnDisclaimerDesc) return false
      if (extraString != other.extraString) return false
      if (allowCurrencyChange != other.allowCurrencyChange) return false
      if (extraIsContainAirAsiaRedirection != other.extraIsContainAirAsiaRedirection) return false
      if (viewOnly != other.viewOnly) return false

      return true
    }
  }
}
