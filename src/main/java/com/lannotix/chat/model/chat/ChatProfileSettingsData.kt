/*
 * Holds optional chat appearance settings, such as theme, wallpapers and font choices. Its Moshi
 * adapter reads them from JSON, and they can also be written to and rebuilt from an Android
 * Parcel. In the Parcel, the Creator must read values in exactly the order writeToParcel writes
 * them.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChatProfileSettingsData(
    var theme: ChatProfileSettingsTheme? = null,
    var readReceiptStatus: String? = null,
    var chatWallpaper: ChatProfileSettingsWallpaper? = null,
    val landingPageWallpaper: ChatLandingPageWallpaper? = null,
    val fontFamily: FontFamilyData? = null,
    val fontSize: FontSize? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(theme)
        parcel.writeString(readReceiptStatus)
        parcel.writeValue(chatWallpaper)
        parcel.writeValue(landingPageWallpaper)
        parcel.writeValue(fontFamily)
        // fontSize is written as a presence flag, 1 or 0. Its own fields follow only when it is
        // present, and the Creator reads the flag first to decide whether to call
        // FontSize.CREATOR.
        parcel.writeInt(fontSize?.run { 1 } ?: 0)
        fontSize?.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<ChatProfileSettingsData> {
        /**
         * Each readValue uses this class's class loader to rebuild the nested settings objects. A
         * null written by writeValue comes back as null, which the nullable casts accept.
         */
        override fun createFromParcel(parcel: Parcel) = ChatProfileSettingsData(
            parcel.readValue(ChatProfileSettingsData::class.java.classLoader) as ChatProfileSettingsTheme?,
            parcel.readString(),
            parcel.readValue(ChatProfileSettingsData::class.java.classLoader) as ChatProfileSettingsWallpaper?,
            parcel.readValue(ChatProfileSettingsData::class.java.classLoader) as ChatLandingPageWallpaper?,
            parcel.readValue(ChatProfileSettingsData::class.java.classLoader) as FontFamilyData?,
            fontSize = if (0 != parcel.readInt()) {
                FontSize.CREATOR.createFromParcel(parcel)
            } else null
        )

        override fun newArray(size: Int): Array<ChatProfileSettingsData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatProfileSettingsData> = Creator()
    }
}
