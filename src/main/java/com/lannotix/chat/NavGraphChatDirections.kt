/*
 * Builds the navigation actions that leave the chat graph, as Jetpack Navigation NavDirections
 * objects. Each companion factory wraps its parameters in a private data class that pairs a fixed
 * action id with a Bundle of arguments. The Bundle is rebuilt on every read of arguments, and its
 * keys must match the argument names the target destinations read.
 */
package com.lannotix.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.core.ui.fregments.MoreActionModel
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; callers reach the actions
 * only through the companion factories.
 */
public class NavGraphChatDirections private constructor() {
  public companion object {
    public fun actionChatFragmentToEditGroupDetails(channelId: String, isEditGroupDetails: Boolean):
        NavDirections = ActionChatFragmentToEditGroupDetails(channelId, isEditGroupDetails)

    public fun actionToGroupChatShare(groupLink: String): NavDirections =
        ActionToGroupChatShare(groupLink)

    public fun actionToMoreActionBottomSheet(model: MoreActionModel): NavDirections =
        ActionToMoreActionBottomSheet(model)

    public fun actionToStickersFragment(channelId: String): NavDirections =
        ActionToStickersFragment(channelId)
  }

  private data class ActionToStickersFragment(
    public val channelId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_stickersFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // "channel_id" is the same key used by the edit-group action, so both destinations read
        // the channel under one name.
        result.putString("channel_id", this.channelId)
        return result
      }
  }

  private data class ActionChatFragmentToEditGroupDetails(
    public val channelId: String,
    public val isEditGroupDetails: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_chat_fragment_to_edit_group_details

    /**
     * Equal parameters give equal data-class instances, but each get still returns a fresh Bundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isEditGroupDetails", this.isEditGroupDetails)
        result.putString("channel_id", this.channelId)
        return result
      }
  }

  private data class ActionToGroupChatShare(
    public val groupLink: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_groupChatShare

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("group_link", this.groupLink)
        return result
      }
  }

  private data class ActionToMoreActionBottomSheet(
    public val model: MoreActionModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_moreActionBottomSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the instance, and Parcelable wins if both
        // interfaces are implemented. If neither applies, the exception is thrown when arguments
        // is read, not when the factory runs.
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
}
