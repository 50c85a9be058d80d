/*
 * Carries five optional strings, decoded from JSON by a Moshi adapter and passed between Android
 * components as a Parcelable.
 */
package com.lannotix.homepage.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShowAll(
    val categoryTextWeb: String? = null,
    val categoryTextMobile: String? = null,
    val icon: String? = null,
    val label: String? = null,
    val iconPNG: String? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel format, because createFromParcel reads the strings back by
     * position. Reordering or adding a field must change both methods in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryTextWeb)
        dest.writeString(categoryTextMobile)
        dest.writeString(icon)
        dest.writeString(label)
        dest.writeString(iconPNG)
    }

    class Creator : Parcelable.Creator<ShowAll> {
        override fun createFromParcel(source: Parcel): ShowAll {
            return ShowAll(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ShowAll?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowAll> = Creator()
    }
}
