/*
 * Turns a navigation argument Bundle into the typed, read-only arguments of the chat screen.
 * fromBundle reads each key that ChatFragmentV6Directions.ActionChatFragmentSelf writes and fills
 * absent optional keys with the same defaults that actionChatFragmentSelf uses. It fails only when
 * channel_id is missing or null. The keys are plain strings, so a rename must be made on both the
 * writing and the reading side.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.chat.model.chat.cls.GroupChannel
import java.io.Serializable

/**
 * Nullable String fields can be null even when their key was present, because a present key may
 * carry a null value.
 */
data class ChatFragmentV6Args(
    val channelId: String,
    val tabIndex: String?,
    val groupChannel: GroupChannel?,
    val isBirthdayToday: Boolean,
    val imageUri: String?,
    val textMessage: String?,
    val groupAutoJoin: Boolean,
    val openTransferPoints: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChatFragmentV6Args {
            var tabIndex: String? = null
            // Set before any read so that a Parcelable group_channel can be unmarshalled with this
            // app's classes.
            bundle.classLoader = ChatFragmentV6Args::class.java.classLoader
            if (bundle.containsKey("tabIndex")) {
                tabIndex = bundle.getString("tabIndex")
            }
            var groupChannel: GroupChannel? = null
            if (bundle.containsKey("group_channel")) {
                // The check is on the GroupChannel class, not the stored value, so an absent key
                // skips it entirely and a present key holding null yields a null groupChannel.
                if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java) ||
                    Serializable::class.java.isAssignableFrom(GroupChannel::class.java)
                ) {
                    groupChannel = bundle.get("group_channel") as GroupChannel?
                } else {
                    throw UnsupportedOperationException(GroupChannel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // tabIndex and group_channel are read first, but a missing or null channel_id still
            // throws before any instance is built.
            if (!bundle.containsKey("channel_id")) {
                throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
            } else {
                val channelId = bundle.getString("channel_id")
                if (channelId == null) {
                    throw IllegalArgumentException("Argument \"channel_id\" is marked as non-null but was passed a null value.")
                } else {
                    val isBirthdayToday = if (bundle.containsKey("isBirthdayToday")) {
                        bundle.getBoolean("isBirthdayToday")
                    } else {
                        false
                    }

                    // Absent imageUri and textMessage become empty text rather than null; for
                    // example, a bundle with only channel_id gives imageUri "", tabIndex null and
                    // all flags false.
                    val imageUri = if (bundle.containsKey("imageUri")) {
                        bundle.getString("imageUri")
                    } else {
                        ""
                    }
                    val textMessage = if (bundle.containsKey("textMessage")) {
                        bundle.getString("textMessage")
                    } else {
                        ""
                    }

                    val groupAutoJoin = if (bundle.containsKey("groupAutoJoin")) {
                        bundle.getBoolean("groupAutoJoin")
                    } else {
                        false
                    }

                    val openTransferPoints = if (bundle.containsKey("openTransferPoints")) {
                        bundle.getBoolean("openTransferPoints")
                    } else {
                        false
                    }

                    return ChatFragmentV6Args(
                        channelId = channelId,
                        tabIndex = tabIndex,
                        groupChannel = groupChannel,
                        isBirthdayToday = isBirthdayToday,
                        imageUri = imageUri,
                        textMessage = textMessage,
                        groupAutoJoin = groupAutoJoin,
                        openTransferPoints = openTransferPoints
                    )
                }
            }
        }
    }
}
