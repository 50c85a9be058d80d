/*
 * Builds the two chat-screen navigation requests used by the in-graph user search, one for each
 * chat action id, each carrying the same eight arguments. InGraphSearchUserFragment picks a
 * companion factory, passes only channelId, and hands the result to a NavController. The
 * NavController takes actionId to choose the graph action and takes arguments as the destination's
 * Bundle. Both request classes are immutable, and they compare, hash and print by all of their
 * fields. Unlike the message-request directions, this set has no user-search route.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.GroupChannel
import java.io.Serializable

/**
 * Cannot be created; the abstract class with a private constructor only groups the nested classes
 * and factories under one name.
 */
abstract class InGraphSearchUserFragmentDirections private constructor() {
  /**
   * channelId is required and non-null; the other seven arguments are nullable strings, an
   * optional GroupChannel, or flags.
   */
  class ActionToChatFragment(
    public val channelId: String,
    public val tabIndex: String?,
    public val groupChannel: GroupChannel?,
    public val isBirthdayToday: Boolean,
    public val imageUri: String?,
    public val textMessage: String?,
    public val groupAutoJoin: Boolean,
    public val openTransferPoints: Boolean,
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_to_chat_fragment

    /**
     * A new Bundle is filled on each access. The keys mix "channel_id" and "group_channel" with
     * camelCase names, and the reading side must use the same spellings or it will find nothing
     * under them.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("channel_id", this.channelId)
      result.putString("tabIndex", this.tabIndex)
      // How groupChannel is stored depends on GroupChannel's type, not on the value. Parcelable is
      // tried first, then Serializable. A type that is neither leaves the key absent, even when
      // groupChannel is non-null.
      if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
        result.putParcelable("group_channel", this.groupChannel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
        result.putSerializable("group_channel", this.groupChannel as Serializable?)
      }
      result.putBoolean("isBirthdayToday", this.isBirthdayToday)
      result.putString("imageUri", this.imageUri)
      result.putString("textMessage", this.textMessage)
      result.putBoolean("groupAutoJoin", this.groupAutoJoin)
      result.putBoolean("openTransferPoints", this.openTransferPoints)
      return result
    }

    /**
     * Equality is by value over all eight fields. An ActionToChatFragmentV6 with identical fields
     * is still not equal, because the is-check rejects it.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToChatFragment) return false
      if (channelId != other.channelId) return false
      if (tabIndex != other.tabIndex) return false
      if (groupChannel != other.groupChannel) return false
      if (isBirthdayToday != other.isBirthdayToday) return false
      if (imageUri != other.imageUri) return false
      if (textMessage != other.textMessage) return false
      if (groupAutoJoin != other.groupAutoJoin) return false
      return openTransferPoints == other.openTransferPoints
    }

    /**
     * Uses exactly the fields that equals uses, which keeps the equals/hashCode contract, and Int
     * overflow in the repeated 31* steps simply wraps around. Example: with channelId hash h,
     * every nullable field null and all flags false, the result is h*31^7 + 1237*(31^4 + 31 + 1),
     * wrapped to Int.
     */
    public override fun hashCode(): Int {
      var result = channelId.hashCode()
      result = 31 * result + (tabIndex?.hashCode() ?: 0)
      result = 31 * result + (groupChannel?.hashCode() ?: 0)
      result = 31 * result + (isBirthdayToday.hashCode())
      result = 31 * result + (imageUri?.hashCode() ?: 0)
      result = 31 * result + (textMessage?.hashCode() ?: 0)
      result = 31 * result + (groupAutoJoin.hashCode())
      result = 31 * result + (openTransferPoints.hashCode())
      return result
    }

    /**
     * Output includes every field value in plain text.
     */
    public override fun toString(): String = "ActionToChatFragment(channelId=" +
        "${channelId}, tabIndex=${tabIndex}, groupChannel=${groupChannel}, isBirthdayToday=${isBirthdayToday}, imageUri=${imageUri}, textMessage=${textMessage}, groupAutoJoin=${groupAutoJoin}, openTransferPoints=${openTransferPoints})"
  }

  /**
   * Matches ActionToChatFragment but is bound to the V6 action id; the keys and argument handling
   * are the same, so a destination reached through either action sees the same bundle layout.
   */
  class ActionToChatFragmentV6(
    public val channelId: String,
    public val tabIndex: String?,
    public val groupChannel: GroupChannel?,
    public val isBirthdayToday: Boolean,
    public val imageUri: String?,
    public val textMessage: String?,
    public val groupAutoJoin: Boolean,
    public val openTransferPoints: Boolean,
  ) : NavDirections {
    /**
     * NavController.navigate looks up this id to find the action; the destination is whatever the
     * graph maps it to.
     */
    override val actionId: Int get() = R.id.action_to_chat_fragmentV6

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("channel_id", this.channelId)
      result.putString("tabIndex", this.tabIndex)
      if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
        result.putParcelable("group_channel", this.groupChannel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
        result.putSerializable("group_channel", this.groupChannel as Serializable?)
      }
      result.putBoolean("isBirthdayToday", this.isBirthdayToday)
      result.putString("imageUri", this.imageUri)
      result.putString("textMessage", this.textMessage)
      result.putBoolean("groupAutoJoin", this.groupAutoJoin)
      result.putBoolean("openTransferPoints", this.openTransferPoints)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToChatFragmentV6) return false
      if (channelId != other.channelId) return false
      if (tabIndex != other.tabIndex) return false
      if (groupChannel != other.groupChannel) return false
      if (isBirthdayToday != other.isBirthdayToday) return false
      if (imageUri != other.imageUri) return false
      if (textMessage != other.textMessage) return false
      if (groupAutoJoin != other.groupAutoJoin) return false
      return openTransferPoints == other.openTransferPoints
    }

    public override fun hashCode(): Int {
      var result = channelId.hashCode()
      result = 31 * result + (tabIndex?.hashCode() ?: 0)
      result = 31 * result + (groupChannel?.hashCode() ?: 0)
      result = 31 * result + (isBirthdayToday.hashCode())
      result = 31 * result + (imageUri?.hashCode() ?: 0)
      result = 31 * result + (textMessage?.hashCode() ?: 0)
      result = 31 * result + (groupAutoJoin.hashCode())
      result = 31 * result + (openTransferPoints.hashCode())
      return result
    }

    public override fun toString(): String = "ActionToChatFragmentV6(channelId=" +
        "${channelId}, tabIndex=${tabIndex}, groupChannel=${groupChannel}, isBirthdayToday=${isBirthdayToday}, imageUri=${imageUri}, textMessage=${textMessage}, groupAutoJoin=${groupAutoJoin}, openTransferPoints=${openTransferPoints})"
  }

  /**
   * The nested classes take all eight arguments positionally, so these factories are where the
   * defaults live.
   */
  public companion object {
    /**
     * imageUri and textMessage default to empty strings, while tabIndex and groupChannel default
     * to null. The search fragment gets all of these defaults because it passes channelId alone.
     */
    public fun actionToChatFragment(
      channelId: String,
      tabIndex: String? = null,
      groupChannel: GroupChannel? = null,
      isBirthdayToday: Boolean = false,
      imageUri: String? = "",
      textMessage: String? = "",
      groupAutoJoin: Boolean = false,
      openTransferPoints: Boolean = false,
    ): NavDirections = ActionToChatFragment(channelId, tabIndex, groupChannel, isBirthdayToday,
        imageUri, textMessage, groupAutoJoin, openTransferPoints)

    /**
     * Same signature and defaults as actionToChatFragment; the only difference is that it returns
     * the V6 class.
     */
    public fun actionToChatFragmentV6(
      channelId: String,
      tabIndex: String? = null,
      groupChannel: GroupChannel? = null,
      isBirthdayToday: Boolean = false,
      imageUri: String? = "",
      textMessage: String? = "",
      groupAutoJoin: Boolean = false,
      openTransferPoints: Boolean = false,
    ): NavDirections = ActionToChatFragmentV6(channelId, tabIndex, groupChannel, isBirthdayToday,
        imageUri, textMessage, groupAutoJoin, openTransferPoints)
  }
}
