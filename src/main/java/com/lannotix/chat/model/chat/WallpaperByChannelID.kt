/*
 * Wraps a wallpaper reply: optional message and status text plus a required
 * SelectedChannelWallpaper. Parcelable is hand-written, so writeToParcel and the Creator must keep
 * the same field order, and Moshi builds the JSON adapter from JsonClass.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WallpaperByChannelID(
    val message: String? = null,
    val status: String? = null,
    val data: SelectedChannelWallpaper
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(status)
        parcel.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WallpaperByChannelID> {
        override fun createFromParcel(parcel: Parcel): WallpaperByChannelID {
            return WallpaperByChannelID(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(WallpaperByChannelID::class.java.classLoader) as SelectedChannelWallpaper
            )
        }

        override fun newArray(size: Int): Array<WallpaperByChannelID?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallpaperByChannelID> = Creator()
    }
}
