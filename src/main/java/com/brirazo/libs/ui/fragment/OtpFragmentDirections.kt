/*
 * Builds the navigation requests that leave the OTP screen. One goes to an account-link screen and
 * carries display text, style ranges, an action type and identifiers. The other goes to a
 * pass-code screen with a mobile number and recovery code. In the companion functions every
 * parameter except showBackButton is nullable and defaults to null. A call with no arguments
 * therefore yields a Bundle where every key exists with a null value and showBackButton is false.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brirazo.libs.R
import com.brirazo.libs.utils.StyleRange

abstract class OtpFragmentDirections private constructor() {
  /**
   * Because textHelperStyleRanges is an array, the data-class equals and hashCode compare it by
   * reference. Two requests whose arrays have equal contents but are separate objects are unequal.
   */
  public data class ActionOtpFragmentToAccountLinkFragment(
    public val title: String?,
    public val subTitle: String?,
    public val description: String?,
    public val btnOneText: String?,
    public val textHelperStyleRanges: Array<StyleRange>?,
    public val actionType: String?,
    public val mobileNumber: String?,
    public val recoveryCode: String?,
    public val btnTwoText: String?,
    public val showBackButton: Boolean,
    public val imageId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_otpFragment_to_accountLinkFragment

    /**
     * The keys mix camelCase and snake_case, so the receiving screen must read each one with
     * exactly this spelling.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subTitle", this.subTitle)
        result.putString("description", this.description)
        result.putString("btnOneText", this.btnOneText)
        // The array is passed straight through; a null array is stored as a null value under the
        // key.
        result.putParcelableArray("textHelperStyleRanges", this.textHelperStyleRanges)
        result.putString("action_type", this.actionType)
        result.putString("mobile_number", this.mobileNumber)
        result.putString("recovery_code", this.recoveryCode)
        result.putString("btnTwoText", this.btnTwoText)
        result.putBoolean("showBackButton", this.showBackButton)
        result.putString("image_id", this.imageId)
        return result
      }
  }

  public data class ActionToPassCodeFragment(
    public val mobileNumber: String?,
    public val recoveryCode: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_passCodeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mobile_number", this.mobileNumber)
        result.putString("recovery_code", this.recoveryCode)
        return result
      }
  }

  public companion object {
    /**
     * All defaults are null or false, so each argument can be left out.
     */
    public fun actionOtpFragmentToAccountLinkFragment(
      title: String? = null,
      subTitle: String? = null,
      description: String? = null,
      btnOneText: String? = null,
      textHelperStyleRanges: Array<StyleRange>? = null,
      actionType: String? = null,
      mobileNumber: String? = null,
      recoveryCode: String? = null,
      btnTwoText: String? = null,
      showBackButton: Boolean = false,
      imageId: String? = null,
    ): NavDirections = ActionOtpFragmentToAccountLinkFragment(
        title,
        subTitle,
        description,
        btnOneText,
        textHelperStyleRanges,
        actionType,
        mobileNumber,
        recoveryCode,
        btnTwoText,
        showBackButton,
        imageId,
    )

    /**
     * Calling actionToPassCodeFragment() with no arguments puts both "mobile_number" and
     * "recovery_code" into the Bundle with null values.
     */
    public fun actionToPassCodeFragment(mobileNumber: String? = null, recoveryCode: String? = null):
        NavDirections = ActionToPassCodeFragment(mobileNumber, recoveryCode)
  }
}
