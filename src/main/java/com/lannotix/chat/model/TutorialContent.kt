/*
 * Describes one tutorial item with five strings. It is parsed from JSON by its generated Moshi
 * adapter and passed between Android components as a Parcelable. writeToParcel writes the fields
 * in constructor order, and Creator reads them back by position in that same order, so reordering
 * or adding a field means changing both.
 */
package com.lannotix.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TutorialContent(
    val tutorialContentDesc: String,
    val tutorialContentId: String,
    val tutorialContentTitle: String,
    val tutorialContentType: String,
    val tutorialContentUrl: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tutorialContentDesc)
        parcel.writeString(tutorialContentId)
        parcel.writeString(tutorialContentTitle)
        parcel.writeString(tutorialContentType)
        parcel.writeString(tutorialContentUrl)
    }

    class Creator : Parcelable.Creator<TutorialContent> {
        override fun createFromParcel(parcel: Parcel): TutorialContent {
            return TutorialContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TutorialContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialContent> = Creator()
    }
}
