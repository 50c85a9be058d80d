/*
 * Holds a channel's URL, custom type, mute flag and a chosen duration string. It can be built from
 * a GroupChannel, read and written as JSON by Moshi, and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * URL, custom type, a presence int with an optional boolean int, then duration. getChatType maps
 * the custom type to a chat label.
 */
package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.chat.models.GroupChannel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MutedChannelWithDuration(
    var channelUrl: String? = "",
    var customType: String? = "",
    var isChannelMuted: Boolean? = false,
    var durationSelected: String? = ""
) : Parcelable {
    /**
     * Copies three fields from the channel; durationSelected keeps its default empty string.
     */
    constructor(groupChannel: GroupChannel) : this(
        channelUrl = groupChannel.channelUrl,
        customType = groupChannel.customType,
        isChannelMuted = groupChannel.isChannelMuted
    )

    /**
     * Two custom types change on the way out: "broadcast_local" becomes "broadcast" and
     * "conversation" becomes "1-1chat". A null or unlisted type gives an empty string.
     */
    fun getChatType(): String {
        return when (customType) {
            "broadcast" -> "broadcast" // Broadcast channel
            "conversation" -> "1-1chat" // 1-1 chat
            "groupConversation" -> "groupConversation"
            "community" -> "community"
            "flight" -> "flight" // Flight chat
            "system" -> "system" // System channel
            "broadcast_local" -> "broadcast"
            else ->""
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelUrl)
        parcel.writeString(customType)
        // A presence flag precedes the boolean value
        val muted = isChannelMuted
        // Null is written as a single 0, true as 1 then 1, and false as 1 then 0.
        if (muted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (muted) 1 else 0)
        }
        parcel.writeString(durationSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MutedChannelWithDuration> {
        override fun createFromParcel(parcel: Parcel): MutedChannelWithDuration {
            // The nested readInt calls mirror writeToParcel because Kotlin evaluates arguments
            // left to right. The second int is read only when the presence flag is nonzero.
            return MutedChannelWithDuration(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MutedChannelWithDuration?> {
            return arrayOfNulls(size)
        }
    }
}
