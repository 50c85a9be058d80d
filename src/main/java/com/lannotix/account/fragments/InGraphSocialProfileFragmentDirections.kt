/*
 * Describes the navigation actions that lead away from the social profile graph. Each action pairs
 * a destination action id with a Bundle of arguments. Actions that carry arguments are data
 * classes whose arguments getter writes each field under a fixed string key. Actions without
 * arguments are built as ActionOnlyNavDirections by the companion. The companion functions only
 * forward their parameters to the matching constructor. The receiving side reads the same key
 * strings, so a key changed here must also be changed there; for example, coming_from is read by
 * InterestsChipFragmentArgs.
 */
package com.lannotix.account.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.account.R

abstract class InGraphSocialProfileFragmentDirections {
  /**
   * Equality and copy cover only the four constructor values, because actionId is declared in the
   * body. All four keys are always written, which PublicSocialProfileV2FragmentArgs.fromBundle
   * relies on, since it rejects a bundle that lacks loyaltyId, nickname or textMessage.
   */
  data class ActionToPublicSocialProfileV2Fragment(
    public val loyaltyId: String,
    public val nickname: String,
    public val textMessage: String?,
    public val imageUri: String?
  ) : NavDirections {
    @IdRes
    public override val actionId: Int = R.id.action_to_publicSocialProfileV2Fragment

    public override val arguments: Bundle
      @SuppressLint("WrongConstant")
      get() {
        // A new Bundle is built on every read of arguments, so changes made to one returned Bundle
        // do not appear in the next.
        val result = Bundle()
        result.putString("loyaltyId", this.loyaltyId)
        result.putString("nickname", this.nickname)
        // A null textMessage or imageUri is still stored under its key, so the key is present and
        // reads back as null.
        result.putString("textMessage", this.textMessage)
        result.putString("imageUri", this.imageUri)
        return result
      }
  }

  data class ActionToNewAccountFragment(
    public val additionalView: String?,
    public val displaySocialProfile: Boolean
  ) : NavDirections {
    @IdRes
    public override val actionId: Int = R.id.action_to_newAccountFragment

    public override val arguments: Bundle
      @SuppressLint("WrongConstant")
      get() {
        val result = Bundle()
        result.putString("additionalView", this.additionalView)
        // Each key must match the receiving argument name exactly. Note that additionalView is
        // camel case, while this key is snake case.
        result.putBoolean("display_social_profile", this.displaySocialProfile)
        return result
      }
  }

  data class ActionToInterestsFragment(
    public val comingFrom: String
  ) : NavDirections {
    @IdRes
    public override val actionId: Int = R.id.action_to_InterestsFragment

    public override val arguments: Bundle
      @SuppressLint("WrongConstant")
      get() {
        val result = Bundle()
        // InterestsChipFragmentArgs.fromBundle reads this value back. It treats a missing
        // coming_from as an empty string but throws when the value is null.
        result.putString("coming_from", this.comingFrom)
        return result
      }
  }

  data class ActionToFriendsListFragment(
    public val imageUri: String?,
    public val textMessage: String?
  ) : NavDirections {
    @IdRes
    public override val actionId: Int = R.id.action_to_friendsListFragment

    public override val arguments: Bundle
      @SuppressLint("WrongConstant")
      get() {
        val result = Bundle()
        result.putString("imageUri", this.imageUri)
        result.putString("textMessage", this.textMessage)
        return result
      }
  }

  data class ActionToVisitedCountriesFragment(
    public val viewerType: String
  ) : NavDirections {
    @IdRes
    public override val actionId: Int = R.id.action_to_visitedCountriesFragment

    public override val arguments: Bundle
      @SuppressLint("WrongConstant")
      get() {
        val result = Bundle()
        result.putString("viewer_type", this.viewerType)
        return result
      }
  }

  data class ActionToChatsettings(
    public val channelId: String?
  ) : NavDirections {
    @IdRes
    public override val actionId: Int = R.id.action_to_chatsettings

    public override val arguments: Bundle
      @SuppressLint("WrongConstant")
      get() {
        val result = Bundle()
        result.putString("channel_id", this.channelId)
        return result
      }
  }

  public companion object {
    /**
     * Actions without arguments need no class of their own, because ActionOnlyNavDirections
     * carries just the id and an empty argument Bundle.
     */
    public fun actionToEditSocialProfileFragmentV2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_editSocialProfileFragmentV2)

    public fun actionToPublicSocialProfileV2Fragment(
      loyaltyId: String,
      nickname: String,
      textMessage: String?,
      imageUri: String?
    ): NavDirections = ActionToPublicSocialProfileV2Fragment(loyaltyId, nickname, textMessage,
        imageUri)

    public fun actionToNewAccountFragment(additionalView: String?, displaySocialProfile: Boolean):
        NavDirections = ActionToNewAccountFragment(additionalView, displaySocialProfile)

    public fun actionToRecommendedPostsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_recommendedPostsFragment)

    public fun actionToInterestsFragment(comingFrom: String): NavDirections =
        ActionToInterestsFragment(comingFrom)

    public fun actionToFriendsListFragment(imageUri: String?, textMessage: String?): NavDirections =
        ActionToFriendsListFragment(imageUri, textMessage)

    public fun actionToVisitedCountrySelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_visitedCountrySelectionFragment)

    public fun actionToVisitedCountriesFragment(viewerType: String): NavDirections =
        ActionToVisitedCountriesFragment(viewerType)

    public fun actionToChatsettings(channelId: String?): NavDirections =
        ActionToChatsettings(channelId)
  }
}
