/*
 * Holds one game for the communities screen and makes it Parcelable by hand. writeToParcel and
 * createFromParcel must handle the same four fields in the same order: id, title, coverImages,
 * orientation.
 */
package com.lannotix.ui.communities.model

import android.os.Parcel
import android.os.Parcelable

data class Games(
        val id: String,
        val title: String?,
        val coverImages: String,
        val orientation: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(coverImages)
        parcel.writeInt(orientation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Games> {
        override fun createFromParcel(parcel: Parcel): Games {
            // The !! throws if id or coverImages reads back null; only title may be null.
            return Games(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<Games?> {
            return arrayOfNulls(size)
        }
    }

}
