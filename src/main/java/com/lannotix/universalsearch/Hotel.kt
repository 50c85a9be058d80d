/*
 * Describes a hotel's city by full name, short name and country code, all three required, and
 * moves it as a Parcel or as JSON. The three strings are written and read back in the same order.
 */
package com.lannotix.universalsearch

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Hotel(
    val cityFullName: String,
    val cityName: String,
    val countryCode: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // cityFullName
        dest.writeString(cityFullName)
        // cityName
        dest.writeString(cityName)
        // countryCode
        dest.writeString(countryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hotel> = object : Parcelable.Creator<Hotel> {
            override fun createFromParcel(source: Parcel): Hotel {
                // Each read uses !!, so a Parcel holding null in any of these slots throws instead
                // of building a Hotel.
                return Hotel(
                    cityFullName = source.readString()!!,
                    cityName = source.readString()!!,
                    countryCode = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Hotel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
