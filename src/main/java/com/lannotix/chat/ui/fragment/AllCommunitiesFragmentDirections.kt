/*
 * Builds the navigation requests that lead from the all-communities screen to the chat screen
 * along two separate actions. Callers use the companion factories, which fill in defaults and
 * return one of the two nested classes typed as NavDirections. The navigation component then reads
 * actionId and arguments from that object. Each read of arguments builds a fresh Bundle under
 * fixed keys, and the receiving destination must read it with the same names. ActionToChatV6
 * carries the same data as ActionToChat except for userId and isPublic.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.GroupChannel
import java.io.Serializable

/**
 * The private constructor means the outer class is never created. It only groups the nested
 * request classes and the companion factories.
 */
abstract class AllCommunitiesFragmentDirections private constructor() {
    /**
     * Request for the action_to_chat action. channelId is the only field that cannot be null.
     */
    data class ActionToChat(
        public val channelId: String,
        public val groupChannel: GroupChannel?,
        public val userId: String?,
        public val isPublic: Boolean,
        public val tabIndex: String?,
        public val isBirthdayToday: Boolean,
        public val imageUri: String?,
        public val textMessage: String?,
        public val groupAutoJoin: Boolean,
        public val openTransferPoints: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_chat

        /**
         * Only one of the two casts below can match GroupChannel, so the warning about the other
         * branch is silenced. The runtime check picks which branch runs.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes made to a returned Bundle do not
                // reach later reads.
                val __result = Bundle()
                __result.putString("channel_id", this.channelId)
                // Parcelable is tested first, so a GroupChannel that implements both interfaces is
                // stored as a Parcelable. If it implements neither, no group_channel key is
                // written at all. A null groupChannel is stored as a null value under the key
                // rather than being left out.
                if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
                    __result.putParcelable("group_channel", this.groupChannel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
                    __result.putSerializable("group_channel", this.groupChannel as Serializable?)
                }
                // Keys mix snake case (channel_id, group_channel) with camelCase names, and the
                // reading side must match each spelling exactly.
                __result.putString("userId", this.userId)
                __result.putBoolean("isPublic", this.isPublic)
                __result.putString("tabIndex", this.tabIndex)
                __result.putBoolean("isBirthdayToday", this.isBirthdayToday)
                __result.putString("imageUri", this.imageUri)
                __result.putString("textMessage", this.textMessage)
                __result.putBoolean("groupAutoJoin", this.groupAutoJoin)
                __result.putBoolean("openTransferPoints", this.openTransferPoints)
                return __result
            }

        /**
         * Compares all ten fields in turn and returns false at the first difference. groupChannel
         * uses GroupChannel's own equals, and strings compare by content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToChat) return false
            if (this.channelId != other.channelId) return false
            if (this.groupChannel != other.groupChannel) return false
            if (this.userId != other.userId) return false
            if (this.isPublic != other.isPublic) return false
            if (this.tabIndex != other.tabIndex) return false
            if (this.isBirthdayToday !=
                            other.isBirthdayToday)
                            return false
            if (this.imageUri != other.imageUri) return false
            if (this.textMessage != other.textMessage) return false
            if (this.groupAutoJoin !=
                            other.groupAutoJoin)
                            return false
            if (this.openTransferPoints !=
                            other.openTransferPoints)
                            return false
            return true
        }

        override fun hashCode(): Int {
            // Starts from channelId's hash because that field is never null. Each later field is
            // folded in as 31 * previous + its hash, using 0 for a null field and 1231 or 1237 for
            // true or false.
            var __result = this.channelId.hashCode()
            __result = 31 * __result + (this.groupChannel?.hashCode() ?: 0)
            __result = 31 * __result + (this.userId?.hashCode() ?: 0)
            __result = 31 * __result + this.isPublic.hashCode()
            __result = 31 * __result + (this.tabIndex?.hashCode() ?: 0)
            __result = 31 * __result + this.isBirthdayToday.hashCode()
            __result = 31 * __result + (this.imageUri?.hashCode() ?: 0)
            __result = 31 * __result + (this.textMessage?.hashCode() ?: 0)
            __result = 31 * __result + this.groupAutoJoin.hashCode()
            __result = 31 * __result + this.openTransferPoints.hashCode()
            return __result
        }

        /**
         * Lists every field in declaration order and prints null fields as null, for example
         * ActionToChat(channelId=..., groupChannel=null, ...).
         */
        public override fun toString(): String = buildString {
            append("ActionToChat(")
            append("channelId=")
            append(this@ActionToChat.channelId)
            append(", ")
            append("groupChannel=")
            append(this@ActionToChat.groupChannel)
            append(", ")
            append("userId=")
            append(this@ActionToChat.userId)
            append(", ")
            append("isPublic=")
            append(this@ActionToChat.isPublic)
            append(", ")
            append("tabIndex=")
            append(this@ActionToChat.tabIndex)
            append(", ")
            append("isBirthdayToday=")
            append(this@ActionToChat.isBirthdayToday)
            append(", ")
            append("imageUri=")
            append(this@ActionToChat.imageUri)
            append(", ")
            append("textMessage=")
            append(this@ActionToChat.textMessage)
            append(", ")
            append("groupAutoJoin=")
            append(this@ActionToChat.groupAutoJoin)
            append(", ")
            append("openTransferPoints=")
            append(this@ActionToChat.openTransferPoints)
            append(")")
        }
    }

    /**
     * Request for the action_to_chatV6 action. It holds eight of ActionToChat's ten fields,
     * leaving out userId and isPublic, so its Bundle never contains those two keys.
     */
    data class ActionToChatV6(
        public val channelId: String,
        public val groupChannel: GroupChannel?,
        public val tabIndex: String?,
        public val isBirthdayToday: Boolean,
        public val imageUri: String?,
        public val textMessage: String?,
        public val groupAutoJoin: Boolean,
        public val openTransferPoints: Boolean,
    ) : NavDirections {
        /**
         * A separate action id, so the navigation graph decides where this request leads
         * independently of ActionToChat.
         */
        override val actionId: Int = R.id.action_to_chatV6

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("channel_id", this.channelId)
                // Uses the same Parcelable-before-Serializable choice as ActionToChat, and leaves
                // out the key in the same way when GroupChannel implements neither.
                if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java)) {
                    __result.putParcelable("group_channel", this.groupChannel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
                    __result.putSerializable("group_channel", this.groupChannel as Serializable?)
                }
                __result.putString("tabIndex", this.tabIndex)
                __result.putBoolean("isBirthdayToday", this.isBirthdayToday)
                __result.putString("imageUri", this.imageUri)
                __result.putString("textMessage", this.textMessage)
                __result.putBoolean("groupAutoJoin", this.groupAutoJoin)
                __result.putBoolean("openTransferPoints", this.openTransferPoints)
                return __result
            }

        /**
         * Checks the eight fields in declaration order. An ActionToChat is never equal to an
         * ActionToChatV6, because the type check fails first.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToChatV6) return false
            if (this.channelId != other.channelId) return false
            if (this.groupChannel != other.groupChannel) return false
            if (this.tabIndex != other.tabIndex) return false
            if (this.isBirthdayToday !=
                            other.isBirthdayToday)
                            return false
            if (this.imageUri != other.imageUri) return false
            if (this.textMessage != other.textMessage) return false
            if (this.groupAutoJoin !=
                            other.groupAutoJoin)
                            return false
            if (this.openTransferPoints !=
                            other.openTransferPoints)
                            return false
            return true
        }

        /**
         * Example with every nullable field null and every flag false: the fold starts at h =
         * channelId.hashCode(), and each following step computes 31*h + 0 for a null field or 31*h
         * + 1237 for a false flag.
         */
        override fun hashCode(): Int {
            var __result = this.channelId.hashCode()
            __result = 31 * __result + (this.groupChannel?.hashCode() ?: 0)
            __result = 31 * __result + (this.tabIndex?.hashCode() ?: 0)
            __result = 31 * __result + this.isBirthdayToday.hashCode()
            __result = 31 * __result + (this.imageUri?.hashCode() ?: 0)
            __result = 31 * __result + (this.textMessage?.hashCode() ?: 0)
            __result = 31 * __result + this.groupAutoJoin.hashCode()
            __result = 31 * __result + this.openTransferPoints.hashCode()
            return __result
        }

        public override fun toString(): String = buildString {
            append("ActionToChatV6(")
            append("channelId=")
            append(this@ActionToChatV6.channelId)
            append(", ")
            append("groupChannel=")
            append(this@ActionToChatV6.groupChannel)
            append(", ")
            append("tabIndex=")
            append(this@ActionToChatV6.tabIndex)
            append(", ")
            append("isBirthdayToday=")
            append(this@ActionToChatV6.isBirthdayToday)
            append(", ")
            append("imageUri=")
            append(this@ActionToChatV6.imageUri)
            append(", ")
            append("textMessage=")
            append(this@ActionToChatV6.textMessage)
            append(", ")
            append("groupAutoJoin=")
            append(this@ActionToChatV6.groupAutoJoin)
            append(", ")
            append("openTransferPoints=")
            append(this@ActionToChatV6.openTransferPoints)
            append(")")
        }
    }

    companion object {
        /**
         * Factory for ActionToChat, where only channelId is required. userId, imageUri and
         * textMessage default to the empty string, while groupChannel and tabIndex default to
         * null. A caller who omits them therefore sends empty strings under the first three keys
         * and null under the other two. The return type is NavDirections, so callers never see the
         * concrete class.
         */
        public fun actionToChat(
            channelId: String,
            groupChannel: GroupChannel? = null,
            userId: String? = "",
            isPublic: Boolean = false,
            tabIndex: String? = null,
            isBirthdayToday: Boolean = false,
            imageUri: String? = "",
            textMessage: String? = "",
            groupAutoJoin: Boolean = false,
            openTransferPoints: Boolean = false,
        ): NavDirections = ActionToChat(channelId, groupChannel, userId, isPublic, tabIndex,
                isBirthdayToday, imageUri, textMessage, groupAutoJoin, openTransferPoints)

        /**
         * Factory for ActionToChatV6, with the same defaults as actionToChat for the shared
         * parameters. This path offers no way to pass userId or isPublic.
         */
        public fun actionToChatV6(
            channelId: String,
            groupChannel: GroupChannel? = null,
            tabIndex: String? = null,
            isBirthdayToday: Boolean = false,
            imageUri: String? = "",
            textMessage: String? = "",
            groupAutoJoin: Boolean = false,
            openTransferPoints: Boolean = false,
        ): NavDirections = ActionToChatV6(channelId, groupChannel, tabIndex, isBirthdayToday,
                imageUri, textMessage, groupAutoJoin, openTransferPoints)
    }
}
