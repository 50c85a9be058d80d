/*
 * Describes navigation from this fragment to the chat screen. ActionToChat holds a channel id and
 * four extras and exposes them as a Bundle for R.id.action_to_chat. The companion factory fills in
 * defaults so that callers can pass only the channel id. The private constructor means the outer
 * class is never instantiated.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.chat.R

class NickNameFragmentDirections private constructor() {
    data class ActionToChat(
        val channelId: String,
        val isBirthdayToday: Boolean,
        val imageUri: String?,
        val textMessage: String?,
        val groupAutoJoin: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_chat

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These key strings must match what the destination reads; "channel_id" is the
                // same key that NickNameFragment reads from its own arguments.
                result.putString("channel_id", this.channelId)
                result.putBoolean("isBirthdayToday", this.isBirthdayToday)
                result.putString("imageUri", this.imageUri)
                result.putString("textMessage", this.textMessage)
                result.putBoolean("groupAutoJoin", this.groupAutoJoin)
                return result
            }

        /**
         * Compares all five fields, the same ones hashCode combines, so equal actions always hash
         * equally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToChat) return false

            if (channelId != other.channelId) return false
            if (isBirthdayToday != other.isBirthdayToday) return false
            if (imageUri != other.imageUri) return false
            if (textMessage != other.textMessage) return false
            if (groupAutoJoin != other.groupAutoJoin) return false

            return true
        }

        override fun hashCode(): Int {
            // Multiplies by 31 at each step; Booleans add 1 or 0, and null strings add 0. With
            // both flags false and both strings null, the result is channelId.hashCode() × 31⁴ =
            // 923521 × the hash, wrapping on Int overflow.
            var result = channelId.hashCode()
            result = 31 * result + (if (isBirthdayToday) 1 else 0)
            result = 31 * result + imageUri.hashCode()
            result = 31 * result + textMessage.hashCode()
            result = 31 * result + (if (groupAutoJoin) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToChat(channelId=${this.channelId}, isBirthdayToday=${isBirthdayToday}, imageUri=${imageUri}, textMessage=${textMessage}, groupAutoJoin=${groupAutoJoin})"

        }
    }

    companion object {
        /**
         * imageUri and textMessage default to empty strings rather than null, so the bundle
         * carries "" for them unless the caller passes null explicitly.
         */
        fun actionToChat(channelId: String, isBirthdayToday: Boolean = false, imageUri: String? = "", textMessage: String? = "", groupAutoJoin: Boolean = false): NavDirections = ActionToChat(channelId, isBirthdayToday, imageUri, textMessage, groupAutoJoin)

    }
}
