/*
 * Builds navigation requests from the contacts screen to the chat screen. Each of the two nested
 * data classes carries the same eight values and differs only in the action id it reports. The
 * navigation controller uses that id to pick the destination and hands over the Bundle built by
 * arguments. Callers use the companion factory functions, which fill in defaults and return the
 * request typed as NavDirections. The receiving screen must read the same Bundle keys written
 * here.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.GroupChannel
import java.io.Serializable

/**
 * Abstract with a private constructor, so it is never instantiated and only holds the action
 * classes and the companion factories.
 */
abstract class ContactsFragmentDirections private constructor() {
  public data class ActionToChatFragment(
    public val channelId: String,
    public val tabIndex: String?,
    public val groupChannel: GroupChannel?,
    public val isBirthdayToday: Boolean,
    public val imageUri: String?,
    public val textMessage: String?,
    public val groupAutoJoin: Boolean,
    public val openTransferPoints: Boolean
  ) : NavDirections {
    /**
     * Fixed per class; it is the only thing that separates this class from the V6 variant.
     */
    public override val actionId: Int = R.id.action_to_chat_fragment

    /**
     * A fresh Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads. The keys mix styles: channel_id and group_channel use underscores and the rest use
     * camel case.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tabIndex", this.tabIndex)
        // Chooses the Bundle method by checking at run time which interface GroupChannel
        // implements, trying Parcelable first. If it implements neither, no group_channel entry is
        // written. A null groupChannel is still stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
          result.putParcelable("group_channel", this.groupChannel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
          result.putSerializable("group_channel", this.groupChannel as Serializable?)
        }
        result.putString("channel_id", this.channelId)
        result.putBoolean("isBirthdayToday", this.isBirthdayToday)
        result.putString("imageUri", this.imageUri)
        result.putString("textMessage", this.textMessage)
        result.putBoolean("groupAutoJoin", this.groupAutoJoin)
        result.putBoolean("openTransferPoints", this.openTransferPoints)
        return result
      }

    /**
     * Folds the fields in constructor order with the multiply-by-31 scheme, and each null field
     * counts as 0. For example, with tabIndex null, step two gives 31 times the channelId hash
     * plus 0. Booleans add 1231 for true and 1237 for false.
     */
    public override fun hashCode(): Int {
      var result = channelId.hashCode()
      result = 31 * result + (tabIndex?.hashCode() ?: 0)
      result = 31 * result + (groupChannel?.hashCode() ?: 0)
      result = 31 * result + isBirthdayToday.hashCode()
      result = 31 * result + (imageUri?.hashCode() ?: 0)
      result = 31 * result + (textMessage?.hashCode() ?: 0)
      result = 31 * result + groupAutoJoin.hashCode()
      result = 31 * result + openTransferPoints.hashCode()
      return result
    }

    override fun toString(): String {
      var b = StringBuilder()
      b.append("ActionToChatFragment(")
      b.append("channelId=")
      b.append(channelId)
      b.append(", ")
      b.append("tabIndex=")
      b.append(tabIndex)
      b.append(", ")
      b.append("groupChannel=")
      b.append(groupChannel)
      b.append(", ")
      b.append("isBirthdayToday=")
      b.append(isBirthdayToday)
      b.append(", ")
      b.append("imageUri=")
      b.append(imageUri)
      b.append(", ")
      b.append("textMessage=")
      b.append(textMessage)
      b.append(", ")
      b.append("groupAutoJoin=")
      b.append(groupAutoJoin)
      b.append(", ")
      b.append("openTransferPoints=")
      b.append(openTransferPoints)
      b.append(")")
      return b.toString()
    }
  }

  /**
   * Same values and Bundle layout as ActionToChatFragment, but tied to a different navigation
   * action, so both must be edited together to keep the destination's expected keys in step.
   */
  public data class ActionToChatFragmentV6(
    public val channelId: String,
    public val tabIndex: String?,
    public val groupChannel: GroupChannel?,
    public val isBirthdayToday: Boolean,
    public val imageUri: String?,
    public val textMessage: String?,
    public val groupAutoJoin: Boolean,
    public val openTransferPoints: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_chat_fragmentV6

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tabIndex", this.tabIndex)
        if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
          result.putParcelable("group_channel", this.groupChannel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
          result.putSerializable("group_channel", this.groupChannel as Serializable?)
        }
        result.putString("channel_id", this.channelId)
        result.putBoolean("isBirthdayToday", this.isBirthdayToday)
        result.putString("imageUri", this.imageUri)
        result.putString("textMessage", this.textMessage)
        result.putBoolean("groupAutoJoin", this.groupAutoJoin)
        result.putBoolean("openTransferPoints", this.openTransferPoints)
        return result
      }

    public override fun hashCode(): Int {
      var result = channelId.hashCode()
      result = 31 * result + (tabIndex?.hashCode() ?: 0)
      result = 31 * result + (groupChannel?.hashCode() ?: 0)
      result = 31 * result + isBirthdayToday.hashCode()
      result = 31 * result + (imageUri?.hashCode() ?: 0)
      result = 31 * result + (textMessage?.hashCode() ?: 0)
      result = 31 * result + groupAutoJoin.hashCode()
      result = 31 * result + openTransferPoints.hashCode()
      return result
    }

    override fun toString(): String {
      var b = StringBuilder()
      b.append("ActionToChatFragmentV6(")
      b.append("channelId=")
      b.append(channelId)
      b.append(", ")
      b.append("tabIndex=")
      b.append(tabIndex)
      b.append(", ")
      b.append("groupChannel=")
      b.append(groupChannel)
      b.append(", ")
      b.append("isBirthdayToday=")
      b.append(isBirthdayToday)
      b.append(", ")
      b.append("imageUri=")
      b.append(imageUri)
      b.append(", ")
      b.append("textMessage=")
      b.append(textMessage)
      b.append(", ")
      b.append("groupAutoJoin=")
      b.append(groupAutoJoin)
      b.append(", ")
      b.append("openTransferPoints=")
      b.append(openTransferPoints)
      b.append(")")
      return b.toString()
    }
  }

  public companion object {
    /**
     * Only channelId is required. imageUri and textMessage default to an empty string, while
     * tabIndex and groupChannel default to null. The receiver therefore sees an empty string, not
     * null, for those two unless a caller passes null explicitly.
     */
    public fun actionToChatFragment(
      channelId: String,
      tabIndex: String? = null,
      groupChannel: GroupChannel? = null,
      isBirthdayToday: Boolean = false,
      imageUri: String? = "",
      textMessage: String? = "",
      groupAutoJoin: Boolean = false,
      openTransferPoints: Boolean = false
    ): NavDirections = ActionToChatFragment(channelId, tabIndex, groupChannel, isBirthdayToday,
        imageUri, textMessage, groupAutoJoin, openTransferPoints)

    /**
     * Uses the same defaults as actionToChatFragment and only changes which action class, and so
     * which action id, is returned.
     */
    public fun actionToChatFragmentV6(
      channelId: String,
      tabIndex: String? = null,
      groupChannel: GroupChannel? = null,
      isBirthdayToday: Boolean = false,
      imageUri: String? = "",
      textMessage: String? = "",
      groupAutoJoin: Boolean = false,
      openTransferPoints: Boolean = false
    ): NavDirections = ActionToChatFragmentV6(channelId, tabIndex, groupChannel, isBirthdayToday,
        imageUri, textMessage, groupAutoJoin, openTransferPoints)
  }
}
