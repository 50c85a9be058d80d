/*
 * Builds the navigation directions that lead away from the main fragment, each one an action id
 * plus a Bundle of arguments for the destination. Each nested data class holds typed arguments and
 * rebuilds its Bundle every time `arguments` is read, writing each value under a string key that
 * the destination must read back under the same key. The companion functions are the entry points
 * and return the plain NavDirections type. They either wrap a nested class, wrap a fixed action id
 * in ActionOnlyNavDirections with no arguments, or forward to NavGraphDirections.
 */
package com.lannotix.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.chat.model.Game
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.R
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.sso.menu.dao.model.menu.DynamicMenuData
import com.lannotix.sso.otp.OtpModel
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so it serves only as a namespace
 * for the nested direction types and the companion factories.
 */
class MainFragmentDirections private constructor() {
  /**
   * Data class equality and hashCode cover only the constructor properties, so `actionId`, which
   * is declared in the body, takes no part in comparing two directions.
   */
  data class ActionMainFragmentToRequestOtpFragment(
    val otpModel: OtpModel,
    val startForResult: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_request_otp_fragment

    /**
     * Silences cast warnings for the branches below, which cast the model to whichever interface
     * the reflective check found.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so changes made to a returned Bundle never reach
        // later reads or the navigation call.
        val result = Bundle()
        // The check runs against the declared class, not the runtime instance, and Parcelable is
        // tried first. A type implementing both interfaces is therefore written with
        // putParcelable. A type implementing neither throws here, each time `arguments` is read,
        // rather than when the direction is constructed.
        if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putParcelable("otpModel", this.otpModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putSerializable("otpModel", this.otpModel as Serializable)
        } else {
          throw UnsupportedOperationException(OtpModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The boolean is written after the model, so an exception above leaves no partial Bundle
        // behind.
        result.putBoolean("startForResult", this.startForResult)
        return result
      }
  }

  /**
   * With every default kept, the Bundle holds startDestinationRequestOtp = true and the other four
   * flags false.
   */
  data class ActionMainFragmentToNavGraphSso(
    val startDestinationSignUp: Boolean = false,
    val startDestinationRequestOtp: Boolean = true,
    val startForResult: Boolean = false,
    val forceLogout: Boolean = false,
    val isFromMmb: Boolean = false
  ) : NavDirections {
    /**
     * The two flags sharing the "startForResult" key here and in the OTP action go to different
     * action ids, so the keys do not collide.
     */
    override val actionId: Int = R.id.action_mainFragment_to_nav_graph_sso

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("startDestinationSignUp", this.startDestinationSignUp)
        result.putBoolean("startDestinationRequestOtp", this.startDestinationRequestOtp)
        result.putBoolean("startForResult", this.startForResult)
        result.putBoolean("forceLogout", this.forceLogout)
        result.putBoolean("isFromMmb", this.isFromMmb)
        return result
      }
  }

  /**
   * The Bundle key "search_type" differs from the property name `searchType`, so the destination
   * must read the snake_case key.
   */
  data class ActionMainFragmentToBookingSearchFragment(
    val searchType: Int,
    val fromBottomNavigation: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_bookingSearchFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("search_type", this.searchType)
        result.putBoolean("fromBottomNavigation", this.fromBottomNavigation)
        return result
      }
  }

  /**
   * The nullable URL is still written, so a null value leaves a "URL" entry holding null rather
   * than no entry at all.
   */
  data class ActionMainFragmentToNavGraphMiniApps(
    val URL: String?,
    val id: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_nav_graph_mini_apps

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("URL", this.URL)
        result.putInt("id", this.id)
        return result
      }
  }

  /**
   * Unlike the non-V2 child menu action, `type` is stored after a runtime interface check, and no
   * menu item is passed.
   */
  data class ActionMainFragmentToChildMenuFragmentV2(
    val title: String,
    val type: ConstantHolder.MENU_ITEM_TYPE
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_childMenuFragmentV2

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // An enum class is Serializable, so an enum type fails the Parcelable check and takes the
        // second branch.
        if (Parcelable::class.java.isAssignableFrom(ConstantHolder.MENU_ITEM_TYPE::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConstantHolder.MENU_ITEM_TYPE::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ConstantHolder.MENU_ITEM_TYPE::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * `type` goes straight to putSerializable and `item` straight to putParcelable with no runtime
   * checks, so the compiler already requires those types to implement the matching interfaces.
   */
  data class ActionMainFragmentToChildMenuFragment(
    val title: String,
    val type: ConstantHolder.MENU_ITEM_TYPE,
    val item: DynamicMenuData? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_childMenuFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putSerializable("type", this.type)
        // When `item` keeps its null default, the "item" key is still present and holds null.
        result.putParcelable("item", this.item)
        return result
      }
  }

  data class ActionMainFragmentToWalletSettings(
    val isBriraZoLinked: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_walletSettings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isBriraZoLinked", this.isBriraZoLinked)
        return result
      }
  }

  /**
   * Every argument is optional, so the default call writes three null string entries and
   * fromAccount = false.
   */
  data class ActionMainFragmentToCheckInAccountV2(
    val lastName: String? = null,
    val pnr: String? = null,
    val fromAccount: Boolean = false,
    val name: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_checkInAccountV2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lastName", this.lastName)
        result.putString("pnr", this.pnr)
        result.putBoolean("fromAccount", this.fromAccount)
        result.putString("name", this.name)
        return result
      }
  }

  /**
   * Only `extraUrl` and `extraTitle` are required. The three disclaimer and extra strings default
   * to an empty string rather than null, but an explicit null is still written as a null entry.
   */
  data class ActionMainFragmentToWebViewFragment(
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
    override val actionId: Int = R.id.action_mainFragment_to_webViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys mix snake_case with an "extra_" prefix and camelCase names such as
        // "isSaveLastVisitedUrl", "allowCurrencyChange" and "viewOnly", so each key must be copied
        // exactly as written on the reading side.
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
   * The "start_destination" key is shared by several of these actions, and each action supplies
   * its own default value.
   */
  data class ActionMainFragmentToChannelsFragment(
    val startDestination: String = "channels_tab_fragment"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_ChannelsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  /**
   * Apart from startDestination, the arguments default to null, and each is still written under
   * its snake_case key.
   */
  data class ActionMainFragmentToCommunities(
    val startDestination: String = "communities_fragment",
    val gameId: String? = null,
    val gameName: String? = null,
    val additionalView: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_Communities

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        result.putString("game_id", this.gameId)
        result.putString("game_name", this.gameName)
        result.putString("additional_view", this.additionalView)
        return result
      }
  }

  /**
   * `games` goes to putParcelableArray, which needs Game to be Parcelable. Because the property is
   * an array, two instances count as equal only when they hold the same array object, not merely
   * arrays with equal contents.
   */
  data class ActionMainFragmentToGameListFragment(
    val startDestination: String = "game_list",
    val title: String? = null,
    val games: Array<Game>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_GameListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        result.putString("title", this.title)
        result.putParcelableArray("games", this.games)
        return result
      }
  }

  data class ActionMainFragmentToObreLiaFragment(
    val startDestination: String = "red_games"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_ObreLiaFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  data class ActionMainFragmentToNewChatMoreOptions(
    val startDestination: String = "new_chat_options"
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_NewChatMoreOptions

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  /**
   * The action id carries no main fragment prefix, and `channelId` must be passed explicitly even
   * though it may be null.
   */
  data class ActionToNewChatMoreOptions(
    val channelId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_newChatMoreOptions

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channel_id", this.channelId)
        return result
      }
  }

  /**
   * Every argument has a default, so the default call writes four null string entries and both
   * flags as false.
   */
  data class ActionMainFragmentToNavGraphBoardingPass(
    val pnr: String? = null,
    val isMultiPax: Boolean = false,
    val selectedSegmentKey: String? = null,
    val selectedPassengerId: String? = null,
    val selectedPassengerType: String? = null,
    val openBagTagQr: Boolean = false,
    val isDirectOpen: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_nav_graph_boarding_pass

    override val arguments: Bundle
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

  /**
   * Sends a single flag under "fromSplash" to the SSO graph through an action id separate from the
   * other SSO action above.
   */
  data class ActionLogoutToNavGraphSso(
    val fromSplash: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_logout_to_nav_graph_sso

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromSplash", this.fromSplash)
        return result
      }
  }

  /**
   * Each factory declares the return type NavDirections, so callers never depend on the concrete
   * class. The defaults are repeated here and in the matching constructors, so changing only one
   * of them changes the result only for callers who use that one.
   */
  companion object {
    /**
     * Both arguments are required and forwarded unchanged. If OtpModel is neither Parcelable nor
     * Serializable, the failure only appears later, when `arguments` is read.
     */
    public fun actionMainFragmentToRequestOtpFragment(otpModel: OtpModel,
        startForResult: Boolean): NavDirections =
        ActionMainFragmentToRequestOtpFragment(otpModel, startForResult)

    public
        /**
         * Named arguments forward each value to the property of the same name, so reordering the
         * parameters here cannot mix up the five booleans.
         */
        fun actionMainFragmentToNavGraphSso(startDestinationSignUp: Boolean = false,
        startDestinationRequestOtp: Boolean = true, startForResult: Boolean = false,
        forceLogout: Boolean = false, isFromMmb: Boolean = false): NavDirections = ActionMainFragmentToNavGraphSso(
        startDestinationSignUp = startDestinationSignUp,
        startDestinationRequestOtp = startDestinationRequestOtp, startForResult = startForResult,
        forceLogout = forceLogout, isFromMmb = isFromMmb)

    public
        fun actionMainFragmentToBookingSearchFragment(
        searchType: Int, fromBottomNavigation: Boolean): NavDirections =
        ActionMainFragmentToBookingSearchFragment(searchType, fromBottomNavigation)

    /**
     * ActionOnlyNavDirections carries only the fixed action id, and its destination receives no
     * arguments from this side.
     */
    public fun actionMainFragmentToAccountV2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_accountV2Fragment)

    public fun actionMainFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_accountFragment)

    public fun actionMainFragmentToCreditAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_creditAccountFragment)

    public fun actionMainFragmentToItineraryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_itineraryFragment)

    public fun actionMainFragmentToValleLiaFragmentv2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_valleLiaFragmentv2)

    /**
     * Forwards to NavGraphDirections, so the action id and arguments come from that object, not
     * from this class.
     */
    public fun actionGlobalMainFragment(): NavDirections =
        NavGraphDirections.actionGlobalMainFragment()

    public fun actionMainFragmentToNavGraphAddressesBook(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_nav_graph_addresses_book)

    public fun actionMainFragmentToNavGraphAddressesBookV2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_nav_graph_addresses_book_v2)

    public fun actionGlobalToNewAccountFragment(additionalView: String?): NavDirections =
        NavGraphDirections.actionGlobalToNewAccountFragment(additionalView)

    public fun actionMainFragmentToSolleBexV2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_solleBexV2Fragment)

    public fun actionGlobalToUniversalSearch(): NavDirections =
        NavGraphDirections.actionGlobalToUniversalSearch()

    /**
     * The lowercase parameter `url` lands in the uppercase property `URL` and is written under the
     * key "URL".
     */
    public fun actionMainFragmentToNavGraphMiniApps(url: String?, id: Int): NavDirections =
        ActionMainFragmentToNavGraphMiniApps(url, id)

    /**
     * Writes `type` with putSerializable and may also carry a DynamicMenuData item.
     */
    public fun actionMainFragmentToChildMenuFragment(
        title: String,
        type: ConstantHolder.MENU_ITEM_TYPE,
        item: DynamicMenuData? = null
    ): NavDirections = ActionMainFragmentToChildMenuFragment(title, type, item)

    public
        /**
         * Uses the reflective branch to store `type`, and it has no menu item parameter.
         */
        fun actionMainFragmentToChildMenuFragmentV2(title: String, type: ConstantHolder.MENU_ITEM_TYPE):
        NavDirections = ActionMainFragmentToChildMenuFragmentV2(title, type)

    public fun actionGlobalInappfeedback(model: InAppFeedbackWidget): NavDirections =
        NavGraphDirections.actionGlobalInappfeedback(model)

    public fun actionGlobalToMyOrders(): NavDirections = NavGraphDirections.actionGlobalToMyOrders()

    public fun actionGlobalToMyOrdersV2(): NavDirections =
        NavGraphDirections.actionGlobalToMyOrdersV2()

    /**
     * The nullable order type is passed through unchanged, so null is forwarded as is.
     */
    public fun actionNavToFilterOrdersPage(orderType: OrderType?): NavDirections =
        NavGraphDirections.actionNavToFilterOrdersPage(orderType)

    public fun actionMainFragmentToDynamicInterstitialFallbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_dynamicInterstitialFallbackFragment)

    public
        fun actionMainFragmentToCheckInAccountV2(
        lastName: String? = null,
        pnr: String? = null,
        fromAccount: Boolean = false,
        name: String? = null
    ): NavDirections =
        ActionMainFragmentToCheckInAccountV2(lastName, pnr, fromAccount, name)

    public fun actionGlobalToFeatureDiscovery(featureDiscoveryRedirectUrl: String?): NavDirections =
        NavGraphDirections.actionGlobalToFeatureDiscovery(featureDiscoveryRedirectUrl)

    public fun actionGlobalToFeatureDiscoveryV3(featureDiscoveryV3RedirectUrl: String?): NavDirections =
        NavGraphDirections.actionGlobalToFeatureDiscoveryV3(featureDiscoveryV3RedirectUrl)

    /**
     * Although the name suggests a global action, this wraps the id directly in
     * ActionOnlyNavDirections instead of forwarding to NavGraphDirections like the other global
     * actions.
     */
    public fun actionGlobalToSecurityAndConnections(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_securityAndConnections)

    public
        /**
         * The values are forwarded by position, so this order must match the constructor exactly.
         * Several neighbours share a type, so a swap still compiles. For example, exchanging
         * `extraIsPwaBooking` and `isSaveLastVisitedUrl` would write true under
         * "isSaveLastVisitedUrl" for a call that set only the PWA flag.
         */
        fun actionMainFragmentToWebViewFragment(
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
    ): NavDirections = ActionMainFragmentToWebViewFragment(extraUrl, extraTitle,
        extraIsPwaBooking, isSaveLastVisitedUrl, extraCnDisclaimerTitle, extraCnDisclaimerDesc,
        extraString, allowCurrencyChange, extraIsContainAirAsiaRedirection, viewOnly)

    /**
     * The default destination string matches the constructor default, so omitting the argument
     * gives the same Bundle either way.
     */
    public fun actionMainFragmentToChannelsFragment(startDestination: String = "channels_tab_fragment"):
        NavDirections = ActionMainFragmentToChannelsFragment(startDestination)

    /**
     * Forwarded by position. `gameId`, `gameName` and `additionalView` are all String?, so an
     * order that differs from the constructor would still compile.
     */
    public fun actionMainFragmentToCommunities(startDestination: String = "communities_fragment",
        gameId: String? = null, gameName: String? = null, additionalView: String? = null):
        NavDirections = ActionMainFragmentToCommunities(startDestination, gameId, gameName,
        additionalView)

    public
        /**
         * The games array is passed as the same object, not copied, so later changes to its
         * elements are visible when `arguments` is read.
         */
        fun actionMainFragmentToGameListFragment(startDestination: String = "game_list",
        title: String? = null, games: Array<Game>? = null): NavDirections =
        ActionMainFragmentToGameListFragment(startDestination, title, games)

    public
        /**
         * Only the destination string has a default, and it is forwarded to NavGraphDirections
         * unchanged.
         */
        fun actionGlobalToEditSocialProfileFragmentV2(startDestination: String =
        "DESTINATION_EDIT_PROFILE_V2"): NavDirections =
        NavGraphDirections.actionGlobalToEditSocialProfileFragmentV2(startDestination)

    public
        fun actionMainFragmentToObreLiaFragment(startDestination: String = "red_games"):
        NavDirections = ActionMainFragmentToObreLiaFragment(startDestination)

    /**
     * `viewerType` is required and placed before the defaulted destination, so a call may pass it
     * alone.
     */
    public fun actionGlobalToSocialProfileCountryVisited(viewerType: String, startDestination: String
        = "DESTINATION_COUNTRY_VISITED"): NavDirections =
        NavGraphDirections.actionGlobalToSocialProfileCountryVisited(viewerType, startDestination)

    public fun actionGlobalToSocialProfileEditCountries(startDestination: String =
        "DESTINATION_EDIT_COUNTRY_VISITED"): NavDirections =
        NavGraphDirections.actionGlobalToSocialProfileEditCountries(startDestination)

    public
        /**
         * Seven values are forwarded by position, and among them are four String? values and three
         * booleans, so their order must stay aligned with the constructor.
         */
        fun actionMainFragmentToNavGraphBoardingPass(pnr: String? = null, isMultiPax: Boolean =
        false, selectedSegmentKey: String? = null, selectedPassengerId: String? = null,
        selectedPassengerType: String? = null, openBagTagQr: Boolean = false, isDirectOpen: Boolean =
        false): NavDirections = ActionMainFragmentToNavGraphBoardingPass(pnr, isMultiPax,
        selectedSegmentKey, selectedPassengerId, selectedPassengerType, openBagTagQr, isDirectOpen)

    /**
     * Reaches the same chat options screen family as the action below, but sends
     * "start_destination" rather than a channel id.
     */
    public fun actionMainFragmentToNewChatMoreOptions(startDestination: String =
        "new_chat_options"): NavDirections =
        ActionMainFragmentToNewChatMoreOptions(startDestination)

    /**
     * The null that callers may pass is kept and written under "channel_id".
     */
    public fun actionToNewChatMoreOptions(channelId: String?): NavDirections =
        ActionToNewChatMoreOptions(channelId)

    public fun actionMainFragmentToVoucherFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_voucherFragment)

    public fun actionMainFragmentToPasskeysManagementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_passkeysManagementFragment)

    /**
     * The single flag is written under the key "isBriraZoLinked", spelled exactly as the property
     * name.
     */
    public fun actionMainFragmentToWalletSettings(isBriraZoLinked: Boolean): NavDirections =
        ActionMainFragmentToWalletSettings(isBriraZoLinked)

    /**
     * Callers must choose `fromSplash` explicitly because the parameter has no default.
     */
    public fun actionLogoutToNavGraphSso(fromSplash: Boolean): NavDirections =
        ActionLogoutToNavGraphSso(fromSplash)

    public
        /**
         * `imageUri` and `textMessage` default to an empty string rather than null. They are
         * forwarded by position, in the order startDestination, imageUri, textMessage.
         */
        fun actionGlobalToSocialProfileFriendsList(startDestination: String =
        "DESTINATION_FRIENDS_LIST", imageUri: String? = "", textMessage: String? = ""):
        NavDirections = NavGraphDirections.actionGlobalToSocialProfileFriendsList(startDestination,
        imageUri, textMessage)

    public
        /**
         * `loyaltyId` and `nickname` are required. The remaining values are forwarded by position
         * with textMessage before imageUri, the reverse of the friends list factory above.
         */
        fun actionGlobalToPublicSocialProfileV2Fragment(loyaltyId: String, nickname: String,
        textMessage: String? = null, imageUri: String? = null, startDestination: String =
        "DESTINATION_PUBLIC_SOCIAL_PROFILE_V2"): NavDirections =
        NavGraphDirections.actionGlobalToPublicSocialProfileV2Fragment(loyaltyId, nickname,
        textMessage, imageUri, startDestination)

    /**
     * Takes only the destination string and forwards it unchanged.
     */
    public fun actionGlobalToRecommendedPost(startDestination: String =
        "DESTINATION_RECOMMENDED_POST"): NavDirections =
        NavGraphDirections.actionGlobalToRecommendedPost(startDestination)

    public
        /**
         * Although its name refers to the main fragment, this factory forwards to
         * NavGraphDirections with both values by position, and `gameId` defaults to null.
         */
        fun actionMainFragmentToTodakConsentFragment(startDestination: String = "todak_consent",
        gameId: String? = null): NavDirections =
        NavGraphDirections.actionMainFragmentToTodakConsentFragment(startDestination, gameId)

    /**
     * `comingFrom` has no default, so callers must state it even when it is null.
     */
    public fun actionGlobalToFacesMainActivity(comingFrom: String?): NavDirections =
        NavGraphDirections.actionGlobalToFacesMainActivity(comingFrom)
  }
}
