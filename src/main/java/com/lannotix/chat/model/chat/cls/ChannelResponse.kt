/*
 * Holds one page of group channels plus a next value, and carries it across Android Parcels and,
 * through a generated Moshi adapter, JSON. writeToParcel writes the channel count, each channel
 * and then next, and Creator.createFromParcel must read them back in exactly that order.
 */
package com.lannotix.chat.model.chat.cls

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.util.ArrayList

@JsonClass(generateAdapter = true)
@Keep
data class ChannelResponse(
    val channels: List<GroupChannel>,
    val next: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ChannelResponse> {
        override fun createFromParcel(parcel: Parcel): ChannelResponse {
            // The list is written as its size followed by each channel.
            val size = parcel.readInt()
            val channels = ArrayList<GroupChannel>(size)
            var i = 0
            while (i != size) {
                channels.add(GroupChannel.CREATOR.createFromParcel(parcel))
                i++
            }
            // The non-null assertion throws if the parcel holds a null string at this position.
            val next = parcel.readString()!!
            return ChannelResponse(channels, next)
        }

        override fun newArray(size: Int): Array<ChannelResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(channels.size)
        // Each channel writes its own fields inline, so this loop must mirror the read loop in
        // createFromParcel.
        for (channel in channels) {
            channel.writeToParcel(dest, flags)
        }
        dest.writeString(next)
    }
}
