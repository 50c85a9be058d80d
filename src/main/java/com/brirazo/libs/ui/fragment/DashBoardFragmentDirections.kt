/*
 * Builds Navigation component directions for leaving the dashboard screen: the companion factories
 * return either a plain action id or a data class that carries arguments. Each argument-carrying
 * class exposes its action id and packs its fields into a new Bundle under fixed string keys, and
 * the destination has to read them back under the same keys. Destinations without arguments use
 * ActionOnlyNavDirections.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brirazo.libs.R
import com.brirazo.libs.utils.StyleRange

abstract class DashBoardFragmentDirections private constructor() {
  data class ActionDashBoardFragmentToAccountLinkFragment(
    public val actionType: String?,
    public val mobileNumber: String?,
    public val recoveryCode: String?,
    public val title: String?,
    public val subTitle: String?,
    public val description: String?,
    public val btnOneText: String?,
    public val btnTwoText: String?,
    public val showBackButton: Boolean,
    public val textHelperStyleRanges: Array<StyleRange?>?,
    public val imageId: String?,
  ) : NavDirections {
    /**
     * Resource id of the navigation action, which navigate() looks up in the navigation graph.
     */
    public override val actionId: Int = R.id.action_dashBoardFragment_to_accountLinkFragment

    /**
     * Rebuilt on every read, so each caller gets a new Bundle; null strings and a null array are
     * stored as null entries rather than left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("action_type", this.actionType)
        result.putString("mobile_number", this.mobileNumber)
        result.putString("recovery_code", this.recoveryCode)
        result.putString("title", this.title)
        result.putString("subTitle", this.subTitle)
        result.putString("description", this.description)
        result.putString("btnOneText", this.btnOneText)
        result.putString("btnTwoText", this.btnTwoText)
        result.putBoolean("showBackButton", this.showBackButton)
        // Written as a Parcelable array, so this compiles only because StyleRange is Parcelable.
        result.putParcelableArray("textHelperStyleRanges", this.textHelperStyleRanges)
        result.putString("image_id", this.imageId)
        return result
      }
  }

  data class ActionDashBoardFragmentToTopUpFragment(
    public val accNo: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashBoardFragment_to_topUpFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("acc_no", this.accNo)
        return result
      }
  }

  public companion object {
    public fun actionDashBoardFragmentToUpgradeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashBoardFragment_to_upgradeFragment)

    /**
     * Every parameter defaults to null or false, so a caller can pass only what the screen needs,
     * e.g. title = "Link" and showBackButton = true, leaving the rest null.
     */
    public fun actionDashBoardFragmentToAccountLinkFragment(
      actionType: String? = null,
      mobileNumber: String? = null,
      recoveryCode: String? = null,
      title: String? = null,
      subTitle: String? = null,
      description: String? = null,
      btnOneText: String? = null,
      btnTwoText: String? = null,
      showBackButton: Boolean = false,
      textHelperStyleRanges: Array<StyleRange?>? = null,
      imageId: String? = null,
    ): NavDirections = ActionDashBoardFragmentToAccountLinkFragment(
        actionType,
        mobileNumber,
        recoveryCode,
        title,
        subTitle,
        description,
        btnOneText,
        btnTwoText,
        showBackButton,
        textHelperStyleRanges,
        imageId)

    public fun actionDashBoardFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashBoardFragment_to_settingsFragment)

    /**
     * Unlike the account-link factory, accNo has no default and must always be passed, even as
     * null.
     */
    public fun actionDashBoardFragmentToTopUpFragment(accNo: String?): NavDirections =
        ActionDashBoardFragmentToTopUpFragment(accNo)
  }
}
