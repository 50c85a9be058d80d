/*
 * Describes a chat theme entry with an id, title, icon, wallpapers, colours, a selection flag and
 * an optional Admin, and copies it into and out of a Parcel field by field. The nullable Boolean
 * is stored as two ints, a presence flag and then the value. Admin is stored as a presence flag
 * followed by its own fields.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChatThemeTable(
    val id: String,
    val title: String?,
    val iconUrl: String? = null,
    val landingPageWallpaper: ChatLandingPageWallpaper? = null,
    val channelWallpaper: ChatProfileSettingsWallpaper? = null,
    val type: String?,
    var isSelected: Boolean? = null,
    var bubbleColor: String? = null,
    var backgroundColor: String? = null,
    var admin: Admin? = null
) : Parcelable {
    /**
     * Reads must follow the exact order of writeToParcel. id uses !!, so a null string at that
     * position throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(ChatThemeTable::class.java.classLoader) as ChatLandingPageWallpaper?,
        parcel.readValue(ChatThemeTable::class.java.classLoader) as ChatProfileSettingsWallpaper?,
        parcel.readString(),
        (if(parcel.readInt() == 0) null else parcel.readInt() != 0),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0) Admin.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(iconUrl)
        parcel.writeValue(landingPageWallpaper)
        parcel.writeValue(channelWallpaper)
        parcel.writeString(type)
        // A null isSelected writes only the 0 flag, and the reader then skips the value int.
        if(isSelected==null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected == true) 1 else 0)
        }
        parcel.writeString(bubbleColor)
        parcel.writeString(backgroundColor)
        // The 0/1 flag tells the reader whether Admin fields follow; with 0 the parcel ends after
        // backgroundColor.
        admin.let {
            if(it == null) parcel.writeInt(0)
            else{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatThemeTable> {
        override fun createFromParcel(parcel: Parcel): ChatThemeTable {
            return ChatThemeTable(parcel)
        }

        override fun newArray(size: Int): Array<ChatThemeTable?> {
            return arrayOfNulls(size)
        }
    }
}
