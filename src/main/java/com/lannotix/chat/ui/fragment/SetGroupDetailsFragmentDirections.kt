/*
 * Describes four navigation actions out of the group-details screen: a photo-selection dialog, a
 * GIF bottom sheet, and two chat destinations. Each action is a private data class that pairs a
 * fixed action id with a Bundle of named arguments. The Bundle is rebuilt every time arguments is
 * read. Callers get instances only through the companion factories and hand the returned
 * NavDirections to a NavController, which reads actionId and arguments when it navigates.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.ui.fregments.MoreActionModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point; as data classes,
 * two actions with equal fields compare equal.
 */
public class SetGroupDetailsFragmentDirections private constructor() {
  private data class ActionToPhotoSelectionDialog(
    public val model: MoreActionModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_photoSelection_dialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs against the declared class at runtime; if MoreActionModel is neither
        // Parcelable nor Serializable, reading arguments throws instead of navigating.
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

  private data class ActionShowGifsBottomSheet(
    public val comingFrom: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_show_gifs_bottom_sheet

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // A null comingFrom is still written, so the destination sees the key present with a null
        // value.
        result.putString("comingFrom", this.comingFrom)
        return result
      }
  }

  private data class ActionToChatFragment(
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
     * The "channel_id" and "group_channel" keys are snake case while the rest are camel case, and
     * the receiving screen has to read exactly these strings.
     */
    public override val actionId: Int = R.id.action_to_chat_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("channel_id", this.channelId)
        result.putString("tabIndex", this.tabIndex)
        // There is no else branch here, so if GroupChannel implemented neither interface the key
        // would be silently left out; a null groupChannel is stored as a null entry.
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
  }

  /**
   * Builds the same Bundle as ActionToChatFragment, key for key; only the action id differs, which
   * picks the other chat destination.
   */
  private data class ActionToChatFragmentV6(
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
      @SuppressWarnings("CheckResult")
      get() {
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
  }

  public companion object {
    /**
     * imageUri and textMessage default to an empty string rather than null, so unless the caller
     * passes null the destination receives "" for them.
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
    ): NavDirections = ActionToChatFragment(
      channelId,
      tabIndex,
      groupChannel,
      isBirthdayToday,
      imageUri,
      textMessage,
      groupAutoJoin,
      openTransferPoints
    )

    public fun actionToChatFragmentV6(
      channelId: String,
      tabIndex: String? = null,
      groupChannel: GroupChannel? = null,
      isBirthdayToday: Boolean = false,
      imageUri: String? = "",
      textMessage: String? = "",
      groupAutoJoin: Boolean = false,
      openTransferPoints: Boolean = false
    ): NavDirections = ActionToChatFragmentV6(
      channelId,
      tabIndex,
      groupChannel,
      isBirthdayToday,
      imageUri,
      textMessage,
      groupAutoJoin,
      openTransferPoints
    )

    public fun actionShowGifsBottomSheet(comingFrom: String?): NavDirections =
        ActionShowGifsBottomSheet(comingFrom)

    public fun actionToPhotoSelectionDialog(model: MoreActionModel): NavDirections =
        ActionToPhotoSelectionDialog(model)
  }
}
