/*
 * Holds one search result entry that the generated Moshi adapter decodes from JSON and that
 * Android components pass between each other as a Parcelable. The parcel layout is the eight
 * fields in constructor order, written by writeToParcel and read back by position in CREATOR.
 */
package com.lannotix.universalsearch

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Item(
    val image: String?,
    @Json(name = "min_sub_price") val minSubPrice: Double,
    val name: String?,
    val type: String?,
    val url: String?,
    val uuid: String?,
    val value: String?,
    @Json(name = "currency_code") val currencyCode: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel has no field names, so this write order must match the read order in
     * createFromParcel exactly; swapping two writeString calls would silently swap those two
     * values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(image)
            writeDouble(minSubPrice)
            writeString(name)
            writeString(type)
            writeString(url)
            writeString(uuid)
            writeString(value)
            writeString(currencyCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                parcel.readString(),parcel.readDouble(),parcel.readString(),parcel.readString(),parcel.readString(),
                parcel.readString(),parcel.readString(),parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
