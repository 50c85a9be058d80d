/*
 * Describes each navigation action out of the account holder screen as a NavDirections value that
 * pairs an action id with an argument Bundle. Actions that take arguments are data classes whose
 * arguments getter writes each property under its own key. Actions without arguments use
 * ActionOnlyNavDirections. Callers get them through the companion factories and pass them on to
 * navigation.
 */
package com.lannotix.ui.mmb

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.mobile.R

/**
 * The private constructor makes the class serve only as a namespace for the nested action types
 * and factories.
 */
abstract class BookingsHolderFragmentAccountDirections private constructor() {
  /**
   * Its keys match those that BookingsHolderFragmentAccountArgs.fromBundle reads. For example,
   * tabPosition = 2 comes back as ("startingTab", 2, false), so the reopened screen keeps its back
   * button hidden.
   */
  data class ActionBookingsHolderFragmentAccountSelf(
    val `index`: String? = "startingTab",
    val tabPosition: Int = 0,
    val fromAccount: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_BookingsHolderFragmentAccount_self

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not alter the
     * action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("index", this.`index`)
        result.putInt("tabPosition", this.tabPosition)
        result.putBoolean("fromAccount", this.fromAccount)
        return result
      }
  }

  /**
   * The destination must read the key search_type, not searchType; both arguments are required and
   * have no defaults.
   */
  data class ActionBookingsHolderFragmentAccountToBookingSearchFragment(
    val searchType: Int,
    val fromBottomNavigation: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookingsHolderFragmentAccount_to_bookingSearchFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("search_type", this.searchType)
        result.putBoolean("fromBottomNavigation", this.fromBottomNavigation)
        return result
      }
  }

  /**
   * Both flags default to false and are always written, so the destination gets explicit false
   * values rather than missing keys.
   */
  data class ActionBookingsHolderFragmentAccountToNavGraphSso(
    val startForResult: Boolean = false,
    val isFromMmb: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookingsHolderFragmentAccount_to_nav_graph_sso

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("startForResult", this.startForResult)
        result.putBoolean("isFromMmb", this.isFromMmb)
        return result
      }
  }

  /**
   * Only extraUrl and extraTitle are required. The nullable strings default to empty, and a null
   * passed in is stored as a null entry under its key.
   */
  data class ActionBookingsHolderFragmentAccountToWebViewFragment(
    val extraUrl: String,
    val extraTitle: String,
    val extraIsPwaBooking: Boolean = false,
    val isSaveLastVisitedUrl: Boolean = false,
    val extraCnDisclaimerTitle: String? = "",
    val extraCnDisclaimerDesc: String? = "",
    val extraString: String? = "",
    val allowCurrencyChange: Boolean = false,
    val extraIsContainAirAsiaRedirection: Boolean = false,
    val viewOnly: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_BookingsHolderFragmentAccount_to_webViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Most keys are snake_case forms of the property names, while isSaveLastVisitedUrl,
        // allowCurrencyChange and viewOnly keep their own names as keys.
        result.putString("extra_url", this.extraUrl)
        result.putString("extra_title", this.extraTitle)
        result.putBoolean("extra_is_pwa_booking", this.extraIsPwaBooking)
        result.putBoolean("isSaveLastVisitedUrl", this.isSaveLastVisitedUrl)
        result.putString("extra_cn_disclaimer_title", this.extraCnDisclaimerTitle)
        result.putString("extra_cn_disclaimer_desc", this.extraCnDisclaimerDesc)
        result.putString("extra_string", this.extraString)
        result.putBoolean("allowCurrencyChange", this.allowCurrencyChange)
        result.putBoolean("extra_is_contain_air_asia_redirection",
            this.extraIsContainAirAsiaRedirection)
        result.putBoolean("viewOnly", this.viewOnly)
        return result
      }
  }

  /**
   * The factories mirror the data class constructors and their defaults; the two actions without
   * arguments return ActionOnlyNavDirections, whose arguments Bundle is empty.
   */
  companion object {
    @JvmStatic
    fun actionBookingsHolderFragmentAccountToItineraryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookingsHolderFragmentAccount_to_itineraryFragment)

    @JvmStatic
    fun actionBookingsHolderFragmentAccountToDynamicInterstitialFallbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookingsHolderFragmentAccount_to_dynamicInterstitialFallbackFragment)

    /**
     * Returns the nested data class typed as NavDirections, so callers see only actionId and
     * arguments.
     */
    @JvmStatic
    fun actionBookingsHolderFragmentAccountSelf(
      `index`: String? = "startingTab",
      tabPosition: Int = 0,
      fromAccount: Boolean = false
    ): NavDirections = ActionBookingsHolderFragmentAccountSelf(
      index
      , tabPosition, fromAccount)

    @JvmStatic
    fun actionBookingsHolderFragmentAccountToBookingSearchFragment(
      searchType: Int,
      fromBottomNavigation: Boolean
    ): NavDirections =
        ActionBookingsHolderFragmentAccountToBookingSearchFragment(searchType,
            fromBottomNavigation)

    @JvmStatic
    fun actionBookingsHolderFragmentAccountToNavGraphSso(startForResult: Boolean = false, isFromMmb: Boolean = false): NavDirections =
        ActionBookingsHolderFragmentAccountToNavGraphSso(startForResult, isFromMmb)

    @JvmStatic
    fun actionBookingsHolderFragmentAccountToWebViewFragment(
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
    ): NavDirections = ActionBookingsHolderFragmentAccountToWebViewFragment(
      extraUrl
      , extraTitle
      , extraIsPwaBooking
      , isSaveLastVisitedUrl
      , extraCnDisclaimerTitle
      , extraCnDisclaimerDesc
      , extraString
      , allowCurrencyChange
      , extraIsContainAirAsiaRedirection
      , viewOnly)
  }
}
