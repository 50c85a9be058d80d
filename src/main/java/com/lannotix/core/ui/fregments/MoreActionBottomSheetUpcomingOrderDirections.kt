/*
 * Builds Navigation component NavDirections for the four actions leaving the bottom sheet. The two
 * actions with no arguments use ActionOnlyNavDirections. The web view and boarding pass actions
 * keep their values in data classes whose arguments getter packs them into a Bundle under string
 * keys, which the receiving destination must read under the same names. The companion factories
 * supply the defaults, so callers usually pass only a URL and title, or nothing for the boarding
 * pass.
 */
package com.lannotix.core.ui.fregments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.mobile.R

/**
 * The private constructor on an abstract class means this type is never instantiated and serves
 * only as a holder for the companion factories.
 */
abstract class MoreActionBottomSheetUpcomingOrderDirections private constructor() {
  companion object {
    fun actionBottomSheetToToDynamicInterstitialFallbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomSheet_to_to_dynamicInterstitialFallbackFragment)

    fun actionBottomSheetToMoreActionBottomSheetToItineraryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottomSheet_to_moreActionBottomSheet_to_itineraryFragment)

    /**
     * Only this factory sets optional values, because the data class declares no defaults and so
     * needs all ten values when built directly; the nullable disclaimer and extra strings default
     * to empty text rather than null.
     */
    public fun actionBottomSheetToMoreActionBottomSheetToWebViewFragment(
      extraUrl: String,
      extraTitle: String,
      extraIsPwaBooking: Boolean = false,
      isSaveLastVisitedUrl: Boolean = false,
      extraCnDisclaimerTitle: String? = "",
      extraCnDisclaimerDesc: String? = "",
      extraString: String? = "",
      allowCurrencyChange: Boolean = false,
      extraIsContainAirAsiaRedirection: Boolean = false,
      viewOnly: Boolean = false,
    ): NavDirections = ActionBottomSheetToMoreActionBottomSheetToWebViewFragment(extraUrl, extraTitle,
      extraIsPwaBooking, isSaveLastVisitedUrl, extraCnDisclaimerTitle, extraCnDisclaimerDesc,
        extraString, allowCurrencyChange, extraIsContainAirAsiaRedirection, viewOnly)

    /**
     * Every parameter is optional, so the boarding pass graph can be opened with no selection;
     * null strings stay null in the bundle.
     */
    public fun actionBottomSheetToNavGraphBoardingPass(
      pnr: String? = null,
      isMultiPax: Boolean = false,
      selectedSegmentKey: String? = null,
      selectedPassengerId: String? = null,
      selectedPassengerType: String? = null,
      openBagTagQr: Boolean = false,
      isDirectOpen: Boolean = false,
    ): NavDirections = ActionBottomSheetToNavGraphBoardingPass(pnr, isMultiPax, selectedSegmentKey,
      selectedPassengerId, selectedPassengerType, openBagTagQr, isDirectOpen)
  }

  data class ActionBottomSheetToMoreActionBottomSheetToWebViewFragment(
    public val extraUrl: String,
    public val extraTitle: String,
    public val extraIsPwaBooking: Boolean,
    public val isSaveLastVisitedUrl: Boolean,
    public val extraCnDisclaimerTitle: String?,
    public val extraCnDisclaimerDesc: String?,
    public val extraString: String?,
    public val allowCurrencyChange: Boolean,
    public val extraIsContainAirAsiaRedirection: Boolean,
    public val viewOnly: Boolean,
  ) : NavDirections {
    /**
     * The NavController looks up this id to find the destination, so it must be defined in the
     * graph that holds the bottom sheet.
     */
    public override val actionId: Int =
        R.id.action_bottomSheet_to_moreActionBottomSheet_to_webViewFragment

    /**
     * A new Bundle is built on every read; the keys mix snake_case and camelCase spellings and
     * must match the destination's argument names exactly.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("extra_url", this.extraUrl)
        result.putString("extra_title", this.extraTitle)
        result.putBoolean("extra_is_pwa_booking", this.extraIsPwaBooking)
        result.putBoolean("isSaveLastVisitedUrl", this.isSaveLastVisitedUrl)
        result.putString("extra_cn_disclaimer_title", this.extraCnDisclaimerTitle)
        result.putString("extra_cn_disclaimer_desc", this.extraCnDisclaimerDesc)
        result.putString("extra_string", this.extraString)
        result.putBoolean("allowCurrencyChange", this.allowCurrencyChange)
        result.putBoolean("extra_is_contain_air_asia_redirection", this.extraIsContainAirAsiaRedirection)
        result.putBoolean("viewOnly", this.viewOnly)
        return result
      }
  }

  data class ActionBottomSheetToNavGraphBoardingPass(
    public val pnr: String?,
    public val isMultiPax: Boolean,
    public val selectedSegmentKey: String?,
    public val selectedPassengerId: String?,
    public val selectedPassengerType: String?,
    public val openBagTagQr: Boolean,
    public val isDirectOpen: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottomSheet_to_nav_graph_boarding_pass

    /**
     * Keys here are the plain camelCase parameter names, unlike the extra_ prefixed keys of the
     * web view action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pnr", this.pnr)
        result.putBoolean("isMultiPax", this.isMultiPax)
        result.putString("selectedSegmentKey", this.selectedSegmentKey)
        result.putString("selectedPassengerId", this.selectedPassengerId)
        result.putString("selectedPassengerType", this.selectedPassengerType)
        result.putBoolean("openBagTagQr", this.openBagTagQr)
        result.putBoolean("isDirectOpen", this.isDirectOpen)
        return result
      }
  }
}
