/*
 * Describes a vertical by id, label and list of tile strings. It can be serialised to JSON by a
 * generated Moshi adapter and passed between Android components as a Parcelable.
 */
package com.lannotix.homepage.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Verticals(
    val verticalId: String? = null,
    val label: String? = null,
    val tiles: List<String>? = null
) : Parcelable {

    /**
     * Parcel fields are positional, so this write order must match the read order in
     * Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(verticalId)
        dest.writeString(label)
        dest.writeStringList(tiles)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Verticals> {
        override fun createFromParcel(parcel: Parcel): Verticals {
            return Verticals(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<Verticals?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Verticals> = Creator()
    }
}
