/*
 * Holds one journey's origin and destination city names and station codes, and can be read from
 * JSON by Moshi and passed through Android Parcels.
 */
package com.lannotix.universalsearch

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Travel(
        val fromCityName: String,
        val fromStationCode: String,
        val toCityName: String,
        val toStationCode: String
): Parcelable {
    /**
     * Writes the four strings in declaration order. createFromParcel reads them back in the same
     * order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(fromCityName)
            writeString(fromStationCode)
            writeString(toCityName)
            writeString(toStationCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Travel> {
        /**
         * Each readString is forced non-null with !!, so a parcel whose strings are missing or
         * null throws instead of producing a Travel.
         */
        override fun createFromParcel(parcel: Parcel): Travel {
            return Travel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Travel?> {
            return arrayOfNulls(size)
        }

    }
}
