/*
 * Builds the navigation actions that lead to the two chat destinations. The companion functions
 * take a required channel id and seven optional values and wrap them in ActionToChatFragment or
 * ActionToChatFragmentV6. The two classes hold the same eight fields and differ only in actionId.
 * The navigation library reads actionId to pick the route and reads the Bundle from arguments.
 * That Bundle is rebuilt from the fields each time it is read.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.GroupChannel
import java.io.Serializable

public class ChatInterstitialFragmentDirections private constructor() {
    public companion object {
        /**
         * imageUri and textMessage default to an empty string rather than null. The Bundle
         * therefore carries "" for them unless the caller passes null explicitly, while tabIndex
         * and groupChannel default to null.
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
         * Takes the same parameters and defaults as actionToChatFragment but returns an action
         * bound to the V6 action id.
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

    /**
     * Value holder whose equality, hash and Bundle form cover all eight constructor fields.
     */
    public class ActionToChatFragment(
        public val channelId: String,
        public val tabIndex: String?,
        public val groupChannel: GroupChannel?,
        public val isBirthdayToday: Boolean,
        public val imageUri: String?,
        public val textMessage: String?,
        public val groupAutoJoin: Boolean,
        public val openTransferPoints: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.action_to_chat_fragment

        public override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing one returned Bundle does not
                // affect later reads.
                val result = Bundle()
                result.putString("channel_id", this.channelId)
                // A null tabIndex is still written, so the key is present with a null value.
                result.putString("tabIndex", this.tabIndex)
                // The check runs against GroupChannel at runtime. If the type implements both
                // interfaces, Parcelable wins, and if it implements neither, "group_channel" is
                // not written at all.
                if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
                    // A null groupChannel casts to a null Parcelable and is stored under the key
                    // as null.
                    result.putParcelable("group_channel", this.groupChannel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
                    result.putSerializable("group_channel", this.groupChannel as Serializable?)
                }
                // Booleans are written whether true or false, so readers always find these keys.
                result.putBoolean("isBirthdayToday", this.isBirthdayToday)
                result.putString("imageUri", this.imageUri)
                result.putString("textMessage", this.textMessage)
                result.putBoolean("groupAutoJoin", this.groupAutoJoin)
                result.putBoolean("openTransferPoints", this.openTransferPoints)
                return result
            }


        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact-class check means this action never equals an ActionToChatFragmentV6
            // holding the same field values.
            if (other == null || ActionToChatFragment::class != other::class) return false

            other as ActionToChatFragment

            if (channelId != other.channelId) return false
            if (tabIndex != other.tabIndex) return false
            if (groupChannel != other.groupChannel) return false
            if (isBirthdayToday != other.isBirthdayToday) return false
            if (imageUri != other.imageUri) return false
            if (textMessage != other.textMessage) return false
            if (groupAutoJoin != other.groupAutoJoin) return false
            if (openTransferPoints != other.openTransferPoints) return false

            return true
        }

        /**
         * Fields fold in with a factor of 31 in constructor order. A null nullable field adds 0,
         * and each Boolean adds its own hashCode, so actions that differ in any field usually hash
         * apart.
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

        public override fun toString(): String =
                "ActionToChatFragment(channelId=" + channelId + ", tabIndex=" + tabIndex +
                ", groupChannel=" + groupChannel + ", isBirthdayToday=" + isBirthdayToday +
                ", imageUri=" + imageUri + ", textMessage=" + textMessage + ", groupAutoJoin=" +
                groupAutoJoin + ", openTransferPoints=" + openTransferPoints + ")"
    }

    /**
     * Same fields and argument keys as ActionToChatFragment, so a destination reading one Bundle
     * can read the other.
     */
    public class ActionToChatFragmentV6(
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
         * This id is the only thing that routes this action differently from ActionToChatFragment.
         */
        public override val actionId: Int = R.id.action_to_chat_fragmentV6

        public override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each access, mirroring ActionToChatFragment.arguments
                // key for key.
                val result = Bundle()
                result.putString("channel_id", this.channelId)
                result.putString("tabIndex", this.tabIndex)
                // As in ActionToChatFragment, Parcelable is preferred, and the key is omitted if
                // GroupChannel implements neither interface.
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
            // Exact class comparison keeps V6 actions from ever equalling ActionToChatFragment
            // instances.
            if (other == null || ActionToChatFragmentV6::class != other::class) return false

            other as ActionToChatFragmentV6

            if (channelId != other.channelId) return false
            if (tabIndex != other.tabIndex) return false
            if (groupChannel != other.groupChannel) return false
            if (isBirthdayToday != other.isBirthdayToday) return false
            if (imageUri != other.imageUri) return false
            if (textMessage != other.textMessage) return false
            if (groupAutoJoin != other.groupAutoJoin) return false
            if (openTransferPoints != other.openTransferPoints) return false

            return true
        }

        /**
         * Uses the same field order and null handling as ActionToChatFragment.hashCode, so equal
         * field values give equal hashes across both classes even though equals still separates
         * them.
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

        /**
         * The class name prefix is the only part of the text that tells this action apart from
         * ActionToChatFragment.
         */
        public override fun toString(): String =
                "ActionToChatFragmentV6(channelId=" + channelId + ", tabIndex=" + tabIndex +
                ", groupChannel=" + groupChannel + ", isBirthdayToday=" + isBirthdayToday +
                ", imageUri=" + imageUri + ", textMessage=" + textMessage + ", groupAutoJoin=" +
                groupAutoJoin + ", openTransferPoints=" + openTransferPoints + ")"
    }
}
