/*
 * Builds the navigation requests for each action that leaves the chat screen. Each nested data
 * class pairs an R.id action id with an arguments getter that fills a new Bundle. The companion
 * functions are the entry points and return these classes typed only as NavDirections. The Bundle
 * key names must match what the receiving screen reads: for the self action, that is
 * ChatFragmentArgs.fromBundle.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.GroupChannel
import java.io.Serializable

/**
 * The private constructor means this class is only reached through its companion functions.
 */
public class ChatFragmentDirections private constructor() {
  public data class ActionToChatMembersFragment(
    public val channelId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_chat_members_fragment

    /**
     * A new Bundle is built on every read, so a caller that changes one result does not affect
     * later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channel_id", this.channelId)
        return result
      }
  }

  public data class ActionShowChatSendPointsDialogFragment(
    public val recipientMemberId: String?,
    public val channelUrl: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_show_chat_send_points_dialog_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null value is still stored under its key, so the receiver sees the key as present with
        // a null value.
        result.putString("recipientMemberId", this.recipientMemberId)
        result.putString("channelUrl", this.channelUrl)
        return result
      }
  }

  public data class ActionToGroupDetailsFragment(
    public val channelId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_group_details_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("channel_id", this.channelId)
        return result
      }
  }

  /**
   * Mirrors the fields of ChatFragmentArgs one for one, so the chat screen can navigate to itself
   * with a different channel or state.
   */
  public data class ActionChatFragmentSelf(
    public val channelId: String,
    public val tabIndex: String?,
    public val groupChannel: GroupChannel?,
    public val isBirthdayToday: Boolean,
    public val imageUri: String?,
    public val textMessage: String?,
    public val groupAutoJoin: Boolean,
    public val openTransferPoints: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_chat_fragment_self

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tabIndex", this.tabIndex)
        // Parcelable is checked first, so a GroupChannel that is both Parcelable and Serializable
        // is written as Parcelable. If it is neither, group_channel is left out and fromBundle
        // reads it back as null.
        if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
          result.putParcelable("group_channel", this.groupChannel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
          result.putSerializable("group_channel", this.groupChannel as Serializable?)
        }
        result.putString("channel_id", this.channelId)
        result.putBoolean("isBirthdayToday", this.isBirthdayToday)
        // A null imageUri is written as a present key, so fromBundle returns null here rather than
        // its empty-string fallback.
        result.putString("imageUri", this.imageUri)
        result.putString("textMessage", this.textMessage)
        result.putBoolean("groupAutoJoin", this.groupAutoJoin)
        result.putBoolean("openTransferPoints", this.openTransferPoints)
        return result
      }
  }

  public data class ActionChatFragmentToPlayerFragment(
    public val mediaUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_chat_fragment_to_player_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("media_url", this.mediaUrl)
        return result
      }
  }

  public companion object {
    public fun actionToChatMembersFragment(channelId: String): NavDirections =
        ActionToChatMembersFragment(channelId)

    public fun actionShowChatSendPointsDialogFragment(recipientMemberId: String?, channelUrl:
        String?): NavDirections = 
        ActionShowChatSendPointsDialogFragment(recipientMemberId, channelUrl)

    public fun actionToGroupDetailsFragment(channelId: String): NavDirections =
        ActionToGroupDetailsFragment(channelId)

    /**
     * The defaults match the fallbacks in ChatFragmentArgs.fromBundle. For example,
     * actionChatFragmentSelf("abc") writes tabIndex null, imageUri and textMessage "", and all
     * three flags false, and fromBundle reads the same values back.
     */
    public fun actionChatFragmentSelf(
      channelId: String,
      tabIndex: String? = null,
      groupChannel: GroupChannel? = null,
      isBirthdayToday: Boolean = false,
      imageUri: String? = "",
      textMessage: String? = "",
      groupAutoJoin: Boolean = false,
      openTransferPoints: Boolean = false
    ): NavDirections = ActionChatFragmentSelf(channelId, tabIndex, groupChannel, isBirthdayToday,
        imageUri, textMessage, groupAutoJoin, openTransferPoints)

    public fun actionChatFragmentToPlayerFragment(mediaUrl: String): NavDirections =
        ActionChatFragmentToPlayerFragment(mediaUrl)

    /**
     * The request carries only the action id and no arguments.
     */
    public fun actionShowGifsBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_show_gifs_bottom_sheet)
  }
}
