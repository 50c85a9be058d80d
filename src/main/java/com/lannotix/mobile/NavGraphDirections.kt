/*
 * Turns each navigation action of the app's graph into a NavDirections value that pairs an action
 * resource id with a Bundle of arguments for the target destination. Callers use the companion
 * factory functions. These return ActionOnlyNavDirections for actions without arguments, or build
 * one of the nested data classes from their parameters. Each data class holds its arguments as
 * read-only properties and writes them into a new Bundle whenever arguments is read, under string
 * keys the receiving destination must read back exactly. Object arguments are stored as Parcelable
 * or Serializable, depending on which interface their declared class implements. No state is
 * shared between instances.
 */
package com.lannotix.mobile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.sso.account.models.CommunityChannels
import java.io.Serializable

/**
 * Abstract with a private constructor, so it is never instantiated. It only serves as the
 * enclosing scope for the direction classes and the companion factories.
 */
abstract class NavGraphDirections private constructor() {
  /**
   * Carries a required feedback widget model. Being a data class, two instances with equal models
   * compare equal and have the same hash code.
   */
  public data class ActionGlobalInappfeedback(
    public val model: InAppFeedbackWidget,
  ) : NavDirections {
    /**
     * The id the NavController looks up when navigating. Navigation with an id that the current
     * graph does not know fails at the navigate call, not here.
     */
    public override val actionId: Int = R.id.action_global_inappfeedback

    /**
     * A getter without a backing field, so each read builds and returns a new Bundle. Changing a
     * returned Bundle never affects this object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test checks the declared class InAppFeedbackWidget, not the runtime object, so the
        // same branch runs for every instance. Parcelable is checked first, so a type implementing
        // both interfaces is stored with putParcelable. If it implements neither, reading
        // arguments throws rather than returning a Bundle without the model.
        if (Parcelable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
          // The cast cannot fail, because this branch only runs when the declared class is
          // Parcelable. The destination must read key model as a Parcelable.
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(InAppFeedbackWidget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both ids are optional and default to null.
   */
  public data class ActionGlobalNavGraphGalmero(
    public val comicId: String? = null,
    public val episodeId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_nav_graph_galmero

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString with a null value still creates the key, mapped to null. The destination
        // therefore finds both keys present even when the caller passed nothing.
        result.putString("comicId", this.comicId)
        result.putString("episodeId", this.episodeId)
        return result
      }
  }

  public data class ActionGlobalAccountV2PersonalInfo(
    public val comingFrom: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_accountV2PersonalInfo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is coming_from, not the property name. The key string is what the destination
        // reads, so renaming the property is harmless but changing the key string is not.
        result.putString("coming_from", this.comingFrom)
        return result
      }
  }

  public data class ActionGlobalToBrirazoSignUp(
    public val isSignUpDisabled: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_brirazo_sign_up

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always written, so the destination gets false rather than a missing key when
        // the default is used.
        result.putBoolean("isSignUpDisabled", this.isSignUpDisabled)
        return result
      }
  }

  /**
   * Uses the same model argument and the same Parcelable, Serializable or throw rule as
   * ActionGlobalInappfeedback, but a different action id. Both actions therefore share the key
   * model while targeting separate graph actions.
   */
  public data class ActionGlobalToInAppFeedbackActionBottomSheet(
    public val model: InAppFeedbackWidget,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_inAppFeedbackActionBottomSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(InAppFeedbackWidget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Entry points for callers. Each function returns the directions for one action, typed as the
   * NavDirections interface. For actions without arguments it uses ActionOnlyNavDirections, whose
   * arguments Bundle is empty.
   */
  public companion object {
    /**
     * The URL parameter has no default, so callers must pass it explicitly, even when it is null.
     */
    public fun actionGlobalToFeatureDiscovery(featureDiscoveryRedirectUrl: String?): NavDirections =
        ActionGlobalToFeatureDiscovery(featureDiscoveryRedirectUrl)

    public fun actionGlobalToFeatureDiscoveryV3(featureDiscoveryV3RedirectUrl: String?): NavDirections =
        ActionGlobalToFeatureDiscoveryV3(featureDiscoveryV3RedirectUrl)

    public fun actionGlobalDebugFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_debugFragment)

    public fun actionGlobalInappfeedback(model: InAppFeedbackWidget): NavDirections =
        ActionGlobalInappfeedback(model)

    public fun actionGlobalToInAppFeedbackActionBottomSheet(model: InAppFeedbackWidget): NavDirections =
        ActionGlobalToInAppFeedbackActionBottomSheet(model)

    public fun actionGlobalMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_mainFragment)

    public fun actionGlobalToMyOrders(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_my_orders)

    /**
     * Forwards every parameter by name to ActionGlobalToRnFragment. widget defaults to an empty
     * string while the other text parameters default to null, and both the empty string and null
     * values are written into the Bundle under their keys.
     */
    public fun actionGlobalToRnFragment(
      widget: String? = "",
      deeplink: String? = null,
      orderId: String? = null,
      omsKey: String? = null,
      pnr: String? = null,
      lastname: String? = null,
      journeyType: String? = null,
      segment: String? = null,
      passenger: String? = null,
      passengerType: String? = null,
      openBagTag: Boolean = false,
      channelHash: String? = null,
      feedbackKey: String? = null,
      feedbackToken: String? = null,
      boardingpassParams: String? = null,
    ): NavDirections = ActionGlobalToRnFragment(
      widget = widget,
      deeplink = deeplink,
      orderId = orderId,
      omsKey = omsKey,
      pnr = pnr,
      lastname = lastname,
      journeyType = journeyType,
      segment = segment,
      passenger = passenger,
      passengerType = passengerType,
      openBagTag = openBagTag,
      channelHash = channelHash,
      feedbackKey = feedbackKey,
      feedbackToken = feedbackToken,
      boardingpassParams = boardingpassParams
    )

    public fun actionGlobalNavGraphGalmero(comicId: String? = null, episodeId: String? = null):
        NavDirections = ActionGlobalNavGraphGalmero(comicId, episodeId)

    public fun actionGlobalBoardingPassFlightFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_boardingPassFlightFragment)

    public fun actionGlobalSplashFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_splashFragment)

    public fun actionGlobalToMyOrdersV2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_my_ordersV2)

    /**
     * The default editSocialProfile exists only in this function.
     * ActionGlobalAccountV2PersonalInfo requires comingFrom, so constructing it directly gives no
     * default.
     */
    public fun actionGlobalAccountV2PersonalInfo(comingFrom: String = "editSocialProfile"):
        NavDirections = ActionGlobalAccountV2PersonalInfo(comingFrom)

    public fun actionGlobalSsoToOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_sso_to_onboardingFragment)

    public fun actionGlobalToNewAccountFragment(additionalView: String?): NavDirections =
        ActionGlobalToNewAccountFragment(additionalView)

    /**
     * DESTINATION_ACCOUNT is supplied only by this function, because ActionGlobalToAccount
     * declares startDestination without a default. Passing null explicitly stores a null
     * start_destination entry.
     */
    public fun actionGlobalToAccount(startDestination: String? = "DESTINATION_ACCOUNT",
        displaySocialProfile: Boolean = false): NavDirections =
        ActionGlobalToAccount(startDestination, displaySocialProfile)

    public fun actionGlobalToBrirazoSignUp(isSignUpDisabled: Boolean = false): NavDirections =
        ActionGlobalToBrirazoSignUp(isSignUpDisabled)

    /**
     * The defaults repeat those of ActionGlobalToChatSettings, so calling this with no arguments
     * or constructing the class with none yields equal objects and equal Bundles.
     */
    public fun actionGlobalToChatSettings(startDestination: String = "CHATSETTINGS_FRAGMENT",
        channelId: String? = null): NavDirections = ActionGlobalToChatSettings(startDestination,
        channelId)

    public fun actionGlobalToInterestsFragment(comingFrom: String = "",
        startDestination: String = "DESTINATION_INTERESTS_FRAGMENT"): NavDirections =
        ActionGlobalToInterestsFragment(comingFrom, startDestination)

    public fun actionGlobalToSocialProfileFriendsList(startDestination: String =
        "DESTINATION_FRIENDS_LIST", imageUri: String? = "", textMessage: String? = ""):
        NavDirections = ActionGlobalToSocialProfileFriendsList(startDestination, imageUri,
        textMessage)

    public fun actionGlobalToSearchUserFragment(startDestination: String = "search_user"):
        NavDirections = ActionGlobalToSearchUserFragment(startDestination)

    public fun actionGlobalToEditSocialProfileFragmentV2(startDestination: String): NavDirections =
        ActionGlobalToEditSocialProfileFragmentV2(startDestination)

    /**
     * communities defaults to null, which is stored as a null entry rather than an empty array.
     * userId and nickname default to empty strings instead.
     */
    public fun actionGlobalToAllCommunitiesFragment(startDestination: String = "all_communities",
        communities: Array<CommunityChannels>? = null, userId: String? = "", nickname: String? = "",
        isPublic: Boolean = false): NavDirections = ActionGlobalToAllCommunitiesFragment(startDestination,
        communities, userId, nickname, isPublic)

    public fun actionGlobalToCommunitiesListV2Fragment(startDestination: String =
        "community_list_v2", communities: Array<CommunityChannels>? = null): NavDirections =
        ActionGlobalToCommunitiesListV2Fragment(startDestination, communities)

    public fun actionGlobalToJoinFlightChannel(startDestination: String = "join_flight_channel"):
        NavDirections = ActionGlobalToJoinFlightChannel(startDestination)

    public fun actionGlobalToObreLia(startDestination: String = "red_games"): NavDirections =
        ActionGlobalToObreLia(startDestination)

    public fun actionGlobalToRecommendedPost(startDestination: String): NavDirections =
        ActionGlobalToRecommendedPost(startDestination)

    /**
     * All five parameters are required, but textMessage and imageUri accept null and are then
     * stored as null string entries.
     */
    public fun actionGlobalToPublicSocialProfileV2Fragment(
      loyaltyId: String,
      nickname: String,
      textMessage: String?,
      imageUri: String?,
      startDestination: String,
    ): NavDirections = ActionGlobalToPublicSocialProfileV2Fragment(
      loyaltyId = loyaltyId,
      nickname = nickname,
      textMessage = textMessage,
      imageUri = imageUri,
      startDestination = startDestination
    )

    public fun actionMainFragmentToTodakConsentFragment(startDestination: String,
        gameId: String?): NavDirections = ActionMainFragmentToTodakConsentFragment(startDestination,
        gameId)

    /**
     * Each default matches ActionGlobalToChatFragment. With the default null groupChannel,
     * group_channel is written as a null entry when GroupChannel implements either interface.
     */
    public fun actionGlobalToChatFragment(groupChannel: GroupChannel? = null, channelId:
        String? = null, isBirthdayToday: Boolean = false, imageUri: String? = "", textMessage:
        String? = "", groupAutoJoin: Boolean = false, openTransferPoints: Boolean = false,
        startDestination: String = "chat"): NavDirections = ActionGlobalToChatFragment(groupChannel,
        channelId, isBirthdayToday, imageUri, textMessage, groupAutoJoin, openTransferPoints,
        startDestination)

    public fun actionGlobalToChatInterstitialFragment(
      receiver: String,
      receiverName: String,
      startDestination: String = "chat_interstitial"
    ): NavDirections = ActionGlobalToChatInterstitialFragment(
        receiver = receiver,
        receiverName = receiverName,
        startDestination = startDestination
    )

    /**
     * comingFrom is nullable and has no default, so callers pass it explicitly. null is stored as
     * a null entry.
     */
    public fun actionGlobalToFacesMainActivity(comingFrom: String?): NavDirections =
        ActionGlobalToFacesMainActivity(comingFrom)

    public fun actionNavToFilterOrdersPage(orderType: OrderType?): NavDirections =
        ActionNavToFilterOrdersPage(orderType)

    public fun actionGlobalToSocialProfileEditCountries(startDestination: String): NavDirections =
        ActionGlobalToSocialProfileEditCountries(startDestination)

    /**
     * lat and long are taken as strings and stored with putString without parsing. Any conversion
     * to numbers is left to the destination.
     */
    public fun actionGlobalToFavouritesFragment(
      lob: String?,
      lat: String?,
      long: String?,
      countryCode: String?,
    ): NavDirections = ActionGlobalToFavouritesFragment(
      lob = lob,
      lat = lat,
      long = long,
      countryCode = countryCode
    )

    public fun actionSocialFragmentToMoreActionBottomSheetNewChat(model: MoreActionModel):
        NavDirections = ActionSocialFragmentToMoreActionBottomSheetNewChat(model)

    public fun actionMainToChatThemeSelectionFragment(
      startDestination: String = "theme_selection",
      themeId: String? = null
    ): NavDirections = ActionMainToChatThemeSelectionFragment(
        startDestination = startDestination,
        themeId = themeId
    )

    public fun actionMainToChatWallpaperPreviewFragment(
      channelId: String? = null,
      wallpaperId: String? = null,
      wallpaperUrl: String? = null,
      bubbleColor: String? = null,
      startDestination: String = "wallpaper_preview"
    ): NavDirections = ActionMainToChatWallpaperPreviewFragment(
        channelId = channelId,
        wallpaperId = wallpaperId,
        wallpaperUrl = wallpaperUrl,
        bubbleColor = bubbleColor,
        startDestination = startDestination
    )

    public fun actionGlobalToQrProfileV2Fragment(startDestination: String = "qr_profile_v2"):
        NavDirections = ActionGlobalToQrProfileV2Fragment(startDestination)

    public fun actionGlobalToPointTransaction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_point_transaction)

    public fun actionGlobalToPointHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_pointHistory)

    public fun actionGlobalToSocialProfileCountryVisited(viewerType: String, startDestination: String): NavDirections =
        ActionGlobalToSocialProfileCountryVisited(viewerType, startDestination)

    public fun actionSsoToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sso_to_mainFragment)

    /**
     * Only extraUrl and extraTitle are required. The three optional text extras default to empty
     * strings and the five flags default to false, and all ten values are written on every read of
     * arguments.
     */
    public fun actionToWebViewFragment(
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
    ): NavDirections = ActionToWebViewFragment(
      extraUrl = extraUrl,
      extraTitle = extraTitle,
      extraIsPwaBooking = extraIsPwaBooking,
      isSaveLastVisitedUrl = isSaveLastVisitedUrl,
      extraCnDisclaimerTitle = extraCnDisclaimerTitle,
      extraCnDisclaimerDesc = extraCnDisclaimerDesc,
      extraString = extraString,
      allowCurrencyChange = allowCurrencyChange,
      extraIsContainAirAsiaRedirection = extraIsContainAirAsiaRedirection,
      viewOnly = viewOnly
    )

    /**
     * Every parameter is optional. A call with none yields null pnr, segment key, passenger id and
     * passenger type, and false for all three flags.
     */
    public fun actionToNavGraphBoardingPass(
      pnr: String? = null,
      isMultiPax: Boolean = false,
      selectedSegmentKey: String? = null,
      selectedPassengerId: String? = null,
      selectedPassengerType: String? = null,
      openBagTagQr: Boolean = false,
      isDirectOpen: Boolean = false,
    ): NavDirections = ActionToNavGraphBoardingPass(
      pnr = pnr,
      isMultiPax = isMultiPax,
      selectedSegmentKey = selectedSegmentKey,
      selectedPassengerId = selectedPassengerId,
      selectedPassengerType = selectedPassengerType,
      openBagTagQr = openBagTagQr,
      isDirectOpen = isDirectOpen
    )

    /**
     * passId is non-null with an empty-string default, so the destination always receives a string
     * under passId.
     */
    public fun actionGlobalToTelteZo(fromDeeplink: Boolean = false, passId: String = ""): NavDirections
            = ActionGlobalToTelteZo(fromDeeplink, passId)

    public fun actionGlobalToUniversalSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_universalSearch)

  }

  public data class ActionGlobalToFeatureDiscovery(
    public val featureDiscoveryRedirectUrl: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_featureDiscovery

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key feature_discovery_redirectUrl mixes underscores with camel case. The destination
        // must use exactly this spelling.
        result.putString("feature_discovery_redirectUrl", this.featureDiscoveryRedirectUrl)
        return result
      }
  }

  public data class ActionGlobalToFeatureDiscoveryV3(
    public val featureDiscoveryV3RedirectUrl: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_featureDiscoveryV3

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key differs from the one above only by the v3 part, so the two actions cannot read
        // each other's URL.
        result.putString("feature_discovery_v3_redirectUrl", this.featureDiscoveryV3RedirectUrl)
        return result
      }
  }

  public data class ActionGlobalToNewAccountFragment(
    public val additionalView: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_newAccountFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null additionalView is written as a null entry under additionalView.
        result.putString("additionalView", this.additionalView)
        return result
      }
  }

  public data class ActionGlobalToAccount(
    public val startDestination: String?,
    public val displaySocialProfile: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_account

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // start_destination is a key shared by many classes in this file. Each class targets its
        // own actionId, so the same key is read by different destinations.
        result.putString("start_destination", this.startDestination)
        // A plain false default, so display_social_profile is always present in the Bundle.
        result.putBoolean("display_social_profile", this.displaySocialProfile)
        return result
      }
  }

  /**
   * The defaults mirror the companion factory, so direct construction and
   * actionGlobalToChatSettings produce the same arguments.
   */
  public data class ActionGlobalToChatSettings(
    public val startDestination: String = "CHATSETTINGS_FRAGMENT",
    public val channelId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_chat_settings

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        result.putString("channel_id", this.channelId)
        return result
      }
  }

  /**
   * comingFrom defaults to an empty string, so coming_from is a non-null string here.
   * ActionGlobalAccountV2PersonalInfo gets a default only through its factory.
   */
  public data class ActionGlobalToInterestsFragment(
    public val comingFrom: String = "",
    public val startDestination: String = "DESTINATION_INTERESTS_FRAGMENT",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_interests_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("coming_from", this.comingFrom)
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  /**
   * imageUri and textMessage default to empty strings but accept null. The destination may
   * therefore see either an empty string or a null entry, depending on the caller.
   */
  public data class ActionGlobalToSocialProfileFriendsList(
    public val startDestination: String = "DESTINATION_FRIENDS_LIST",
    public val imageUri: String? = "",
    public val textMessage: String? = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_social_profile_friends_list

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        result.putString("imageUri", this.imageUri)
        result.putString("textMessage", this.textMessage)
        return result
      }
  }

  public data class ActionGlobalToSearchUserFragment(
    public val startDestination: String = "search_user",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_search_user_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  public data class ActionGlobalToEditSocialProfileFragmentV2(
    public val startDestination: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_edit_social_profile_fragment_v2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  /**
   * communities is an Array. The data-class equals and hashCode compare arrays by reference, so
   * two instances holding arrays with equal contents are not equal.
   */
  public data class ActionGlobalToAllCommunitiesFragment(
    public val startDestination: String = "all_communities",
    public val communities: Array<CommunityChannels>? = null,
    public val userId: String? = "",
    public val nickname: String? = "",
    public val isPublic: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_all_communities_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        // putParcelableArray accepts this array only because CommunityChannels is Parcelable. A
        // null array is stored as a null entry under communities.
        result.putParcelableArray("communities", this.communities)
        result.putString("userId", this.userId)
        result.putString("nickname", this.nickname)
        result.putBoolean("isPublic", this.isPublic)
        return result
      }
  }

  /**
   * Uses the same communities key and array handling as ActionGlobalToAllCommunitiesFragment,
   * including reference-based equality for the array.
   */
  public data class ActionGlobalToCommunitiesListV2Fragment(
    public val startDestination: String = "community_list_v2",
    public val communities: Array<CommunityChannels>? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_communities_list_v2_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        result.putParcelableArray("communities", this.communities)
        return result
      }
  }

  public data class ActionGlobalToJoinFlightChannel(
    public val startDestination: String = "join_flight_channel",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_join_flight_channel

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  public data class ActionGlobalToObreLia(
    public val startDestination: String = "red_games",
  ) : NavDirections {
    /**
     * The action id referenced is action_global_to_red_games, and red_games is also the default
     * start_destination value.
     */
    public override val actionId: Int = R.id.action_global_to_red_games

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  /**
   * startDestination is required and gameId is nullable with no default. A null gameId still
   * writes the game_id key.
   */
  public data class ActionMainFragmentToTodakConsentFragment(
    public val startDestination: String,
    public val gameId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mainFragment_to_TodakConsentFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        result.putString("game_id", this.gameId)
        return result
      }
  }

  public data class ActionGlobalToRecommendedPost(
    public val startDestination: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_recommended_post

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  /**
   * Has eight arguments, with a default for each. The factory's defaults match these, so an empty
   * call writes null or empty values, three false flags and start_destination chat.
   */
  public data class ActionGlobalToChatFragment(
    public val groupChannel: GroupChannel? = null,
    public val channelId: String? = null,
    public val isBirthdayToday: Boolean = false,
    public val imageUri: String? = "",
    public val textMessage: String? = "",
    public val groupAutoJoin: Boolean = false,
    public val openTransferPoints: Boolean = false,
    public val startDestination: String = "chat",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_chat_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the classes with a required model, there is no else branch. If GroupChannel
        // implemented neither interface, group_channel would be left out of the Bundle without an
        // error. The nullable casts let a null groupChannel pass as a null entry.
        if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
          result.putParcelable("group_channel", this.groupChannel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
          result.putSerializable("group_channel", this.groupChannel as Serializable?)
        }
        result.putString("channel_id", this.channelId)
        // Boolean flags are always written, so the destination cannot tell a default false from an
        // explicit false.
        result.putBoolean("isBirthdayToday", this.isBirthdayToday)
        result.putString("imageUri", this.imageUri)
        result.putString("textMessage", this.textMessage)
        result.putBoolean("groupAutoJoin", this.groupAutoJoin)
        result.putBoolean("openTransferPoints", this.openTransferPoints)
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  public data class ActionGlobalToChatInterstitialFragment(
    public val receiver: String,
    public val receiverName: String,
    public val startDestination: String = "chat_interstitial",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_chat_interstitial_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // start_destination is written first although the constructor lists it last. The order of
        // puts does not affect what the destination reads, only the key names do.
        result.putString("start_destination", this.startDestination)
        result.putString("receiver", this.receiver)
        result.putString("receiver_name", this.receiverName)
        return result
      }
  }

  public data class ActionGlobalToFacesMainActivity(
    public val comingFrom: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_facesMainActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key comingFrom is camel case, unlike coming_from in the account and interests
        // actions. A destination reading the other spelling would find no value.
        result.putString("comingFrom", this.comingFrom)
        return result
      }
  }

  public data class ActionNavToFilterOrdersPage(
    public val orderType: OrderType?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_to_filter_orders_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Applies the same type-level choice as the chat action: a null orderType becomes a null
        // entry, and if OrderType implemented neither interface the returned Bundle would be empty
        // rather than an exception being thrown.
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
          result.putParcelable("orderType", this.orderType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          result.putSerializable("orderType", this.orderType as Serializable?)
        }
        return result
      }
  }

  public data class ActionGlobalToSocialProfileEditCountries(
    public val startDestination: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_social_profile_edit_countries

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  public data class ActionSocialFragmentToMoreActionBottomSheetNewChat(
    public val model: MoreActionModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_socialFragment_to_moreActionBottomSheetNewChat

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // model is required, so a type implementing neither interface throws
        // UnsupportedOperationException when arguments is read, not when the object is created.
        // Any enum passes the Serializable test, because every JVM enum implements Serializable.
        // This is why the message allows enums.
        if (Parcelable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(MoreActionModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionGlobalToQrProfileV2Fragment(
    public val startDestination: String = "qr_profile_v2",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_qr_profile_v2_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  /**
   * themeId defaults to null, giving a null theme_id entry when no theme is passed.
   */
  public data class ActionMainToChatThemeSelectionFragment(
    public val startDestination: String = "theme_selection",
    public val themeId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_main_to_chatThemeSelectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("start_destination", this.startDestination)
        result.putString("theme_id", this.themeId)
        return result
      }
  }

  /**
   * All four text values are optional. Only start_destination has a non-null default, so the
   * destination may receive nulls for everything else.
   */
  public data class ActionMainToChatWallpaperPreviewFragment(
    public val channelId: String? = null,
    public val wallpaperId: String? = null,
    public val wallpaperUrl: String? = null,
    public val bubbleColor: String? = null,
    public val startDestination: String = "wallpaper_preview",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_main_to_chatWallpaperPreviewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channel_id", this.channelId)
        result.putString("wallpaper_id", this.wallpaperId)
        result.putString("wallpaper_url", this.wallpaperUrl)
        result.putString("bubble_color", this.bubbleColor)
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  public data class ActionGlobalToSocialProfileCountryVisited(
    public val viewerType: String,
    public val startDestination: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_social_profile_country_visited

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both values are required strings. The factory takes viewerType first while the Bundle
        // writes start_destination first, which leaves the keys unchanged.
        result.putString("start_destination", this.startDestination)
        result.putString("viewer_type", this.viewerType)
        return result
      }
  }

  public data class ActionGlobalToFavouritesFragment(
    public val lob: String?,
    public val lat: String?,
    public val long: String?,
    public val countryCode: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_favouritesFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each key equals its property name, including long, so renaming a property here does not
        // change what the destination reads unless the key string changes too.
        result.putString("lob", this.lob)
        result.putString("lat", this.lat)
        result.putString("long", this.long)
        result.putString("countryCode", this.countryCode)
        return result
      }
  }

  /**
   * loyaltyId and nickname cannot be null when the object is constructed, so their keys always
   * hold strings. textMessage and imageUri may hold null.
   */
  public data class ActionGlobalToPublicSocialProfileV2Fragment(
    public val loyaltyId: String,
    public val nickname: String,
    public val textMessage: String?,
    public val imageUri: String?,
    public val startDestination: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_public_social_profileV2_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("loyaltyId", this.loyaltyId)
        result.putString("nickname", this.nickname)
        result.putString("textMessage", this.textMessage)
        result.putString("imageUri", this.imageUri)
        result.putString("start_destination", this.startDestination)
        return result
      }
  }

  public data class ActionToNavGraphBoardingPass(
    public val pnr: String? = null,
    public val isMultiPax: Boolean = false,
    public val selectedSegmentKey: String? = null,
    public val selectedPassengerId: String? = null,
    public val selectedPassengerType: String? = null,
    public val openBagTagQr: Boolean = false,
    public val isDirectOpen: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_nav_graph_boarding_pass

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null pnr is stored as a null entry. The three flags are always written, defaulting to
        // false.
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

  public data class ActionToWebViewFragment(
    public val extraUrl: String,
    public val extraTitle: String,
    public val extraIsPwaBooking: Boolean = false,
    public val isSaveLastVisitedUrl: Boolean = false,
    public val extraCnDisclaimerTitle: String? = "",
    public val extraCnDisclaimerDesc: String? = "",
    public val extraString: String? = "",
    public val allowCurrencyChange: Boolean = false,
    public val extraIsContainAirAsiaRedirection: Boolean = false,
    public val viewOnly: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_webViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Most keys use an extra_ prefix, while isSaveLastVisitedUrl, allowCurrencyChange and
        // viewOnly use the property name. Each one must be read back with its exact spelling.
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
   * Carries fifteen arguments. Fourteen are written with putString and openBagTag with putBoolean,
   * each under the property name. Unset values appear as null entries, except widget, which
   * defaults to an empty string.
   */
  public data class ActionGlobalToRnFragment(
    public val widget: String? = "",
    public val deeplink: String? = null,
    public val orderId: String? = null,
    public val omsKey: String? = null,
    public val pnr: String? = null,
    public val lastname: String? = null,
    public val journeyType: String? = null,
    public val segment: String? = null,
    public val passenger: String? = null,
    public val passengerType: String? = null,
    public val openBagTag: Boolean = false,
    public val channelHash: String? = null,
    public val feedbackKey: String? = null,
    public val feedbackToken: String? = null,
    public val boardingpassParams: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_RnFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("widget", this.widget)
        result.putString("deeplink", this.deeplink)
        result.putString("orderId", this.orderId)
        result.putString("omsKey", this.omsKey)
        result.putString("pnr", this.pnr)
        result.putString("lastname", this.lastname)
        result.putString("journeyType", this.journeyType)
        result.putString("segment", this.segment)
        result.putString("passenger", this.passenger)
        result.putString("passengerType", this.passengerType)
        result.putBoolean("openBagTag", this.openBagTag)
        result.putString("channelHash", this.channelHash)
        result.putString("feedbackKey", this.feedbackKey)
        result.putString("feedbackToken", this.feedbackToken)
        result.putString("boardingpassParams", this.boardingpassParams)
        return result
      }
  }

  public data class ActionGlobalToTelteZo(
    public val fromDeeplink: Boolean = false,
    public val passId: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_telteZo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both defaults are non-null, so a bare actionGlobalToTelteZo() writes false and an empty
        // string rather than leaving keys absent.
        result.putBoolean("fromDeeplink", this.fromDeeplink)
        result.putString("passId", this.passId)
        return result
      }
  }
}
