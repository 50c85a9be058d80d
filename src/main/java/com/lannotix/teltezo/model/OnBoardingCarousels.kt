/*
 * Holds one onboarding carousel slide: its title, description and image URL. They are read from
 * the JSON keys image_title, image_desc and image_url, and passed between Android components as a
 * Parcelable.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OnBoardingCarousels(
    @Json(name = "image_title")
    val title: String? = null,
    @Json(name = "image_desc")
    val description: String? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null
): Parcelable
{
    // Writes the three strings in the same order that createFromParcel reads them, so changing
    // either order swaps fields on restore.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    // Zero means the object holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingCarousels> {
        override fun createFromParcel(parcel: Parcel): OnBoardingCarousels {
            return OnBoardingCarousels(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OnBoardingCarousels?> {
            return arrayOfNulls(size)
        }
    }

}
