/*
 * Carries the arguments for a navigation destination as one immutable value and rebuilds that
 * value from a Bundle. fromBundle reads each key under its own string name and falls back to the
 * same defaults the constructor declares when a key is absent. It then passes all 25 values
 * positionally to the constructor. equals, hashCode and toString are written out by hand, with
 * hashCode and toString using java.util.Arrays helpers for the communities array. No state is
 * shared, and each call to fromBundle builds a fresh instance.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.sso.account.models.CommunityChannels
import java.io.Serializable

/**
 * Most properties default to null or false, but userId, imageUri and textMessage default to the
 * empty string; fromBundle reproduces these exact defaults when a key is missing.
 */
public data class InGraphChannelsFragmentArgs(
  public val startDestination: String? = null,
  public val wallpaperId: String? = null,
  public val bubbleColor: String? = null,
  public val themeId: String? = null,
  public val wallpaperUrl: String? = null,
  public val gameId: String? = null,
  public val gameName: String? = null,
  public val additionalView: String? = null,
  public val channelId: String? = null,
  public val tabIndex: String? = null,
  public val origin: String? = null,
  public val receiver: String? = null,
  public val receiverName: String? = null,
  public val nickname: String? = null,
  public val bio: String? = null,
  public val photoUrl: String? = null,
  public val communities: Array<CommunityChannels>? = null,
  public val userId: String? = "",
  public val isPublic: Boolean = false,
  public val isBirthdayToday: Boolean = false,
  public val imageUri: String? = "",
  public val textMessage: String? = "",
  public val groupAutoJoin: Boolean = false,
  public val groupChannel: GroupChannel? = null,
  public val openTransferPoints: Boolean = false
) : NavArgs {
  /**
   * Checks identity first, then the type, then each property in declaration order, and returns
   * false at the first difference; a null and a non-null value differ, while two nulls match.
   */
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is InGraphChannelsFragmentArgs) return false
    if (startDestination != other.startDestination) return false
    if (wallpaperId != other.wallpaperId) return false
    if (bubbleColor != other.bubbleColor) return false
    if (themeId != other.themeId) return false
    if (wallpaperUrl != other.wallpaperUrl) return false
    if (gameId != other.gameId) return false
    if (gameName != other.gameName) return false
    if (additionalView != other.additionalView) return false
    if (channelId != other.channelId) return false
    if (tabIndex != other.tabIndex) return false
    if (origin != other.origin) return false
    if (receiver != other.receiver) return false
    if (receiverName != other.receiverName) return false
    if (nickname != other.nickname) return false
    if (bio != other.bio) return false
    if (photoUrl != other.photoUrl) return false
    if (communities != other.communities) return false
    if (userId != other.userId) return false
    if (isPublic != other.isPublic) return false
    if (isBirthdayToday != other.isBirthdayToday) return false
    if (imageUri != other.imageUri) return false
    if (textMessage != other.textMessage) return false
    if (groupAutoJoin != other.groupAutoJoin) return false
    if (groupChannel != other.groupChannel) return false
    if (openTransferPoints != other.openTransferPoints) return false
    return true
  }

  /**
   * Folds each property into a running total as 31 * result + fieldHash, in constructor order,
   * with null counting as 0. For example, a null startDestination and a null wallpaperId both
   * leave result at 0. Reordering these lines changes every hash value.
   */
  public override fun hashCode(): kotlin.Int {
    var result = startDestination?.hashCode() ?: 0
    result = 31 * result + (wallpaperId?.hashCode() ?: 0)
    result = 31 * result + (bubbleColor?.hashCode() ?: 0)
    result = 31 * result + (themeId?.hashCode() ?: 0)
    result = 31 * result + (wallpaperUrl?.hashCode() ?: 0)
    result = 31 * result + (gameId?.hashCode() ?: 0)
    result = 31 * result + (gameName?.hashCode() ?: 0)
    result = 31 * result + (additionalView?.hashCode() ?: 0)
    result = 31 * result + (channelId?.hashCode() ?: 0)
    result = 31 * result + (tabIndex?.hashCode() ?: 0)
    result = 31 * result + (origin?.hashCode() ?: 0)
    result = 31 * result + (receiver?.hashCode() ?: 0)
    result = 31 * result + (receiverName?.hashCode() ?: 0)
    result = 31 * result + (nickname?.hashCode() ?: 0)
    result = 31 * result + (bio?.hashCode() ?: 0)
    result = 31 * result + (photoUrl?.hashCode() ?: 0)
    // Arrays.hashCode combines the element hashes, so two distinct arrays holding equal elements
    // add the same amount here.
    result = 31 * result + (communities?.let { java.util.Arrays.hashCode(it) } ?: 0)
    result = 31 * result + (userId?.hashCode() ?: 0)
    // Boolean.hashCode gives 1231 for true and 1237 for false, so even the default false values
    // change the total.
    result = 31 * result + isPublic.hashCode()
    result = 31 * result + isBirthdayToday.hashCode()
    result = 31 * result + (imageUri?.hashCode() ?: 0)
    result = 31 * result + (textMessage?.hashCode() ?: 0)
    result = 31 * result + groupAutoJoin.hashCode()
    result = 31 * result + (groupChannel?.hashCode() ?: 0)
    result = 31 * result + openTransferPoints.hashCode()
    return result
  }

  public override fun toString(): kotlin.String {
    // Arrays.toString lists the elements in brackets, or prints null for a null array; plain
    // interpolation would show only the array's type and identity hash.
    val communitiesString = java.util.Arrays.toString(communities)
    return "InGraphChannelsFragmentArgs(startDestination=$startDestination" +
        ", wallpaperId=$wallpaperId" +
        ", bubbleColor=$bubbleColor" +
        ", themeId=$themeId" +
        ", wallpaperUrl=$wallpaperUrl" +
        ", gameId=$gameId" +
        ", gameName=$gameName" +
        ", additionalView=$additionalView" +
        ", channelId=$channelId" +
        ", tabIndex=$tabIndex" +
        ", origin=$origin" +
        ", receiver=$receiver" +
        ", receiverName=$receiverName" +
        ", nickname=$nickname" +
        ", bio=$bio" +
        ", photoUrl=$photoUrl" +
        ", communities=$communitiesString" +
        ", userId=$userId" +
        ", isPublic=$isPublic" +
        ", isBirthdayToday=$isBirthdayToday" +
        ", imageUri=$imageUri" +
        ", textMessage=$textMessage" +
        ", groupAutoJoin=$groupAutoJoin" +
        ", groupChannel=$groupChannel" +
        ", openTransferPoints=$openTransferPoints" +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InGraphChannelsFragmentArgs {
      // The class loader is set before any read so that values of this app's Parcelable or
      // Serializable types, such as CommunityChannels and GroupChannel, can be unmarshalled with
      // their classes found.
      bundle.setClassLoader(InGraphChannelsFragmentArgs::class.java.classLoader)
      val __startDestination : String? 
      if (bundle.containsKey("start_destination")) {
        __startDestination = bundle.getString("start_destination")
      } else {
        __startDestination = null
      }
      val __wallpaperId : String? 
      if (bundle.containsKey("wallpaper_id")) {
        __wallpaperId = bundle.getString("wallpaper_id")
      } else {
        __wallpaperId = null
      }
      val __bubbleColor : String? 
      if (bundle.containsKey("bubble_color")) {
        __bubbleColor = bundle.getString("bubble_color")
      } else {
        __bubbleColor = null
      }
      val __themeId : String? 
      if (bundle.containsKey("theme_id")) {
        __themeId = bundle.getString("theme_id")
      } else {
        __themeId = null
      }
      val __wallpaperUrl : String? 
      if (bundle.containsKey("wallpaper_url")) {
        __wallpaperUrl = bundle.getString("wallpaper_url")
      } else {
        __wallpaperUrl = null
      }
      val __gameId : String? 
      if (bundle.containsKey("game_id")) {
        __gameId = bundle.getString("game_id")
      } else {
        __gameId = null
      }
      val __gameName : String? 
      if (bundle.containsKey("game_name")) {
        __gameName = bundle.getString("game_name")
      } else {
        __gameName = null
      }
      val __additionalView : String? 
      if (bundle.containsKey("additional_view")) {
        __additionalView = bundle.getString("additional_view")
      } else {
        __additionalView = null
      }
      val __channelId : String? 
      if (bundle.containsKey("channel_id")) {
        __channelId = bundle.getString("channel_id")
      } else {
        __channelId = null
      }
      val __tabIndex : String? 
      if (bundle.containsKey("tabIndex")) {
        __tabIndex = bundle.getString("tabIndex")
      } else {
        __tabIndex = null
      }
      val __origin : String? 
      if (bundle.containsKey("origin")) {
        __origin = bundle.getString("origin")
      } else {
        __origin = null
      }
      val __receiver : String? 
      if (bundle.containsKey("receiver")) {
        __receiver = bundle.getString("receiver")
      } else {
        __receiver = null
      }
      val __receiverName : String? 
      if (bundle.containsKey("receiver_name")) {
        __receiverName = bundle.getString("receiver_name")
      } else {
        __receiverName = null
      }
      val __nickname : String? 
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
      } else {
        __nickname = null
      }
      val __bio : String? 
      if (bundle.containsKey("bio")) {
        __bio = bundle.getString("bio")
      } else {
        __bio = null
      }
      val __photoUrl : String? 
      if (bundle.containsKey("photo_url")) {
        __photoUrl = bundle.getString("photo_url")
      } else {
        __photoUrl = null
      }
      val __communities : Array<CommunityChannels>? 
      if (bundle.containsKey("communities")) {
        // getParcelableArray returns an array of Parcelable, which cannot be cast to
        // Array<CommunityChannels> as a whole. A new typed array is therefore built by casting
        // each element, and an element of another type throws ClassCastException.
        val communities = bundle.getParcelableArray("communities")
        if (communities != null) {
          __communities = Array<CommunityChannels>(communities.size) { communities[it] as
              CommunityChannels }
        } else {
          __communities = null
        }
      } else {
        __communities = null
      }
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
      } else {
        // Unlike the string keys above, a missing userId becomes the empty string rather than
        // null, matching the constructor default; imageUri and textMessage follow the same rule.
        __userId = ""
      }
      val __isPublic : Boolean
      if (bundle.containsKey("isPublic")) {
        // When the key is present but holds something other than a boolean, getBoolean returns
        // false.
        __isPublic = bundle.getBoolean("isPublic")
      } else {
        __isPublic = false
      }
      val __isBirthdayToday : Boolean
      if (bundle.containsKey("isBirthdayToday")) {
        __isBirthdayToday = bundle.getBoolean("isBirthdayToday")
      } else {
        __isBirthdayToday = false
      }
      val __imageUri : String?
      if (bundle.containsKey("imageUri")) {
        __imageUri = bundle.getString("imageUri")
      } else {
        __imageUri = ""
      }
      val __textMessage : String?
      if (bundle.containsKey("textMessage")) {
        __textMessage = bundle.getString("textMessage")
      } else {
        __textMessage = ""
      }
      val __groupAutoJoin : Boolean
      if (bundle.containsKey("groupAutoJoin")) {
        __groupAutoJoin = bundle.getBoolean("groupAutoJoin")
      } else {
        __groupAutoJoin = false
      }
      val __groupChannel : GroupChannel?
      if (bundle.containsKey("group_channel")) {
        // The type check runs only when the key is present. If GroupChannel were neither
        // Parcelable nor Serializable, this call would throw UnsupportedOperationException instead
        // of returning a value.
        if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
          // The untyped get returns whichever form was stored, and the nullable cast lets a stored
          // null through as null.
          __groupChannel = bundle.get("group_channel") as GroupChannel?
        } else {
          throw UnsupportedOperationException(GroupChannel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __groupChannel = null
      }
      val __openTransferPoints : Boolean
      if (bundle.containsKey("openTransferPoints")) {
        __openTransferPoints = bundle.getBoolean("openTransferPoints")
      } else {
        __openTransferPoints = false
      }
      // Arguments are passed by position, so their order must match the constructor's parameter
      // list exactly. Swapping two String values would still compile but would assign them to the
      // wrong properties.
      return InGraphChannelsFragmentArgs(__startDestination, __wallpaperId, __bubbleColor,
          __themeId, __wallpaperUrl, __gameId, __gameName, __additionalView, __channelId, __tabIndex,
          __origin, __receiver, __receiverName, __nickname, __bio, __photoUrl, __communities,
          __userId, __isPublic, __isBirthdayToday, __imageUri, __textMessage, __groupAutoJoin,
          __groupChannel, __openTransferPoints)
    }
  }
}
