/*
 * Builds the NavDirections objects for the two navigation actions that leave the group detail
 * screen. Each companion factory wraps its parameters in a data class. A NavController reads that
 * class's actionId to pick the destination and its arguments Bundle to pass values along, so
 * nothing is stored beyond the two small value objects.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.chat.R

class GroupDetailFragmentDirections private constructor() {
  public companion object {
    public fun actionToEditGroupDetails(channelId: String, isEditGroupDetails: Boolean):
        NavDirections = ActionToEditGroupDetails(channelId, isEditGroupDetails)

    public fun actionToNewChatMoreOptions(channelId: String?): NavDirections =
        ActionToNewChatMoreOptions(channelId)
  }

  /**
   * Value object for the edit-details action. Two instances with the same channelId and flag are
   * equal, so they compare and hash alike.
   */
  public data class ActionToEditGroupDetails(
    public val channelId: String,
    public val isEditGroupDetails: Boolean,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_to_editGroupDetails

    public override val arguments: Bundle get() {
      val result = Bundle()
      // The receiving screen reads these values under these exact keys. The Kotlin property
      // channelId travels as "channel_id", not under its own name.
      result.putBoolean("isEditGroupDetails", this.isEditGroupDetails)
      result.putString("channel_id", this.channelId)
      return result
    }

    public override fun hashCode(): Int {
      var result = channelId.hashCode()
      // Standard 31-multiplier combine. On the JVM, Boolean.hashCode adds 1231 for true and 1237
      // for false, so the same channel gives different hashes for edit and non-edit.
      result = 31 * result + (isEditGroupDetails.hashCode())
      return result
    }

    public override fun toString(): String = "ActionToEditGroupDetails(channelId=${channelId}" +
        ", isEditGroupDetails=${isEditGroupDetails})"
  }

  public data class ActionToNewChatMoreOptions(
    public val channelId: String?,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_to_newChatMoreOptions

    public override val arguments: Bundle get() {
      val result = Bundle()
      // A null channelId is still put under "channel_id" as a null value, so the key is always
      // present.
      result.putString("channel_id", this.channelId)
      return result
    }

    public override fun hashCode(): Int {
      // A null channelId hashes to 0, matching the data-class equality, where two null-channel
      // instances are equal.
      val result = channelId?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String = "ActionToNewChatMoreOptions(channelId=$channelId)"
  }
}
