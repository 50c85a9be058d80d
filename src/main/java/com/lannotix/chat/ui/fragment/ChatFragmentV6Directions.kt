/*
 * Builds the navigation requests the chat screen can issue, each pairing a navigation-graph action
 * id with the argument Bundle its target reads. The companion factory functions are the entry
 * points. Each returns a NavDirections whose arguments getter creates a new Bundle on every
 * access, so changing one result does not affect later navigations. ActionChatFragmentSelf writes
 * every key that ChatFragmentV6Args.fromBundle reads, so the two must keep the same key names and
 * defaults.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.GroupChannel
import java.io.Serializable

sealed class ChatFragmentV6Directions {
    companion object {
        /**
         * Carries only the action id, so the target receives no arguments.
         */
        fun actionShowGifsBottomSheet(): NavDirections = ActionOnlyNavDirections(R.id.action_show_gifs_bottom_sheet)

        fun actionToChatMembersFragment(channelId: String): NavDirections = ActionToChatMembersFragment(channelId)

        fun actionToGroupDetailsFragment(channelId: String): NavDirections = ActionToGroupDetailsFragment(channelId)

        /**
         * These defaults mirror ChatFragmentV6Args.fromBundle, so calling with only a channelId
         * gives the same result as a bundle holding only channel_id: tabIndex null, imageUri and
         * textMessage empty, and all flags false.
         */
        fun actionChatFragmentSelf(
            channelId: String,
            tabIndex: String? = null,
            groupChannel: GroupChannel? = null,
            isBirthdayToday: Boolean = false,
            imageUri: String? = "",
            textMessage: String? = "",
            groupAutoJoin: Boolean = false,
            openTransferPoints: Boolean = false
        ): NavDirections = ActionChatFragmentSelf(
            channelId,
            tabIndex,
            groupChannel,
            isBirthdayToday,
            imageUri,
            textMessage,
            groupAutoJoin,
            openTransferPoints
        )

        fun actionChatFragmentToPlayerFragment(mediaUrl: String): NavDirections =
            ActionChatFragmentToPlayerFragment(mediaUrl)

        /**
         * Both values are nullable and are written even when null, so the dialog's bundle always
         * contains both keys.
         */
        fun actionShowChatSendPointsDialogFragment(recipientMemberId: String?, channelUrl: String?): NavDirections =
            ActionShowChatSendPointsDialogFragment(recipientMemberId, channelUrl)
    }

    /**
     * Writes channelId under channel_id, the same key that ActionToGroupDetailsFragment below
     * uses.
     */
    data class ActionToChatMembersFragment(val channelId: String) : NavDirections {
        override val actionId: Int = R.id.action_to_chat_members_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("channel_id", this.channelId)
                return result
            }
    }

    data class ActionToGroupDetailsFragment(val channelId: String) : NavDirections {
        override val actionId: Int = R.id.action_to_group_details_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("channel_id", this.channelId)
                return result
            }
    }

    data class ActionChatFragmentSelf(
        val channelId: String,
        val tabIndex: String?,
        val groupChannel: GroupChannel?,
        val isBirthdayToday: Boolean,
        val imageUri: String?,
        val textMessage: String?,
        val groupAutoJoin: Boolean,
        val openTransferPoints: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_chat_fragment_self

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Every key is written even when its value is null, so on the reading side
                // containsKey is true and fromBundle returns the stored null, not its default; for
                // example, imageUri = null arrives as null, not as empty text.
                result.putString("tabIndex", this.tabIndex)
                // Parcelable is tried before Serializable. If GroupChannel implements neither, no
                // group_channel entry is written at all, and fromBundle then leaves groupChannel
                // null.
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
    }

    data class ActionChatFragmentToPlayerFragment(val mediaUrl: String) : NavDirections {
        override val actionId: Int = R.id.action_chat_fragment_to_player_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("media_url", this.mediaUrl)
                return result
            }
    }

    /**
     * actionId is declared in the class body, so it takes no part in the data-class equals,
     * hashCode or copy.
     */
    data class ActionShowChatSendPointsDialogFragment(val recipientMemberId: String?, val channelUrl: String?) :
        NavDirections {
        override val actionId: Int = R.id.action_show_chat_send_points_dialog_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("recipientMemberId", this.recipientMemberId)
                result.putString("channelUrl", this.channelUrl)
                return result
            }
    }
}
