/*
 * Holds four optional color strings and implements Parcelable by hand so it can be passed between
 * Android components.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Admin(
    val bg_color: String?,
    val font_color: String?,
    val url_bg_color: String?,
    val url_font_color: String?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the readString order in createFromParcel, because a Parcel is
     * read back by position; null strings come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bg_color)
        dest.writeString(font_color)
        dest.writeString(url_bg_color)
        dest.writeString(url_font_color)
    }

    companion object CREATOR : Parcelable.Creator<Admin> {
        override fun createFromParcel(parcel: Parcel): Admin {
            return Admin(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Admin?> {
            return arrayOfNulls(size)
        }
    }
}
