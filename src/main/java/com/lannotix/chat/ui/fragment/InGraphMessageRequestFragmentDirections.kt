/*
 * Builds the navigation requests that leave the message-request screen: a route to user search
 * with no arguments, and two chat routes that differ only in the action id they carry. Callers use
 * the companion factories, which fill in defaults and return a NavDirections. A NavController then
 * reads actionId to pick the graph action, and reads arguments to get a new Bundle for the
 * destination. The two chat classes hold the same eight immutable fields, store them under the
 * same keys, and base equality and hashing on all eight, so two requests with equal fields are
 * interchangeable.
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
 * The class is abstract and its constructor is private, so it can never be created; it only groups
 * the nested direction classes and the companion factories under one name.
 */
abstract class InGraphMessageRequestFragmentDirections private constructor() {
  /**
   * Immutable value holder for a chat route. channelId is the only argument that cannot be null;
   * every other field may keep its factory default.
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
    /**
     * NavController.navigate uses this id to choose which action in the graph to follow.
     */
    override val actionId: Int get() = R.id.action_to_chat_fragment

    /**
     * The getter builds a new Bundle on every read, so changes made to one returned bundle never
     * show up in the next. Whatever reads the bundle must use these exact key strings, including
     * the snake_case "channel_id" and "group_channel".
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("channel_id", this.channelId)
      // A null tabIndex is stored as a null value under its key, not skipped.
      result.putString("tabIndex", this.tabIndex)
      // The code checks at run time which interface GroupChannel implements. Parcelable wins if it
      // implements both. If it implements neither, no "group_channel" entry is written at all.
      // Both casts accept null, so a null groupChannel is stored as null.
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
     * Compares all eight fields in declaration order and stops at the first mismatch; whether
     * groupChannel matches depends on GroupChannel's own equals.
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
     * Combines the same eight fields as equals using the multiply-by-31 scheme, so equal objects
     * always hash equally. A null field adds 0, and a Boolean adds 1231 for true or 1237 for
     * false. For example, with channelId hash h and a null tabIndex the result becomes 31*h; a
     * null groupChannel then makes it 961*h.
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
     * Prints every field, including textMessage and groupChannel's own string form, so logging
     * this object exposes the full message text.
     */
    public override fun toString(): String = "ActionToChatFragment(channelId=" +
        "${channelId}, tabIndex=${tabIndex}, groupChannel=${groupChannel}, isBirthdayToday=${isBirthdayToday}, imageUri=${imageUri}, textMessage=${textMessage}, groupAutoJoin=${groupAutoJoin}, openTransferPoints=${openTransferPoints})"
  }

  /**
   * Same fields, keys, equality and hashing as ActionToChatFragment; only the action id and the
   * name in toString differ. Because of the is-check, equals never matches an instance of the
   * other class.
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
   * The factories are the way in, because the nested classes have no defaults of their own.
   */
  public companion object {
    /**
     * The returned directions carry an empty argument bundle.
     */
    public fun actionToSearchUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_search_user_Fragment)

    /**
     * tabIndex and groupChannel default to null, but imageUri and textMessage default to an empty
     * string, so a caller who omits them sends "" rather than null; all three flags default to
     * false.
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
     * Takes the same parameters and defaults as actionToChatFragment and differs only in building
     * the V6 class, which carries the other action id.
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
