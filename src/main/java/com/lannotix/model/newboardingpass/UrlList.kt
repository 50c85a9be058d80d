/*
 * Holds one URL entry with a passenger ID and a base64 image, all nullable. Moshi maps it to the
 * JSON names URL, PassengerID and ImageBase64 through UrlListJsonAdapter, and Parcelable lets it
 * pass between Android components.
 */
package com.lannotix.model.newboardingpass

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UrlList
    (
    @Json(name = "URL")
    var url: String? = null,
    @Json(name = "PassengerID")
    var passengerID: String? = null,
    @Json(name = "ImageBase64")
    var imageBase64: String? = null
) : Parcelable {
    // Reads the three strings in the order writeToParcel writes them; changing only one of the two
    // orders would swap fields.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(passengerID)
        parcel.writeString(imageBase64)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UrlList> {
        override fun createFromParcel(parcel: Parcel): UrlList {
            return UrlList(parcel)
        }

        override fun newArray(size: Int): Array<UrlList?> {
            return arrayOfNulls(size)
        }
    }
}
