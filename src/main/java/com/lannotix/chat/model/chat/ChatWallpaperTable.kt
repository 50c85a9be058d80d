/*
 * Holds a chat wallpaper entry that Moshi can read through its generated adapter and that Android
 * can pass between components as a Parcelable. writeToParcel and CREATOR must handle the same six
 * fields in the same order, or every later field is misread.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ChatWallpaperTable(
        val id: String,
        var url: String?,
        var thumbnail: String? = null,
        var isSelected: Boolean? = null,
        var bubbleColor: String? = null,
        var backgroundColor: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(thumbnail)
        // A presence flag precedes the boolean so that null survives the round trip
        val selected = isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeString(bubbleColor)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatWallpaperTable> = object : Parcelable.Creator<ChatWallpaperTable> {
            override fun createFromParcel(parcel: Parcel): ChatWallpaperTable {
                return ChatWallpaperTable(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChatWallpaperTable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
