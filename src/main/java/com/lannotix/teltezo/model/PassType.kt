/*
 * Wraps an optional pass type name and moves it across Android Parcels as a single string.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Modelling Pass Type from Unlimited Deals API
 */
@Keep
@JsonClass(generateAdapter = true)
data class PassType(
    @Json(name = "name") val name: String? = null
) : Parcelable {
    /**
     * Parcel.readString returns null for a string written as null, so a null name survives the
     * round trip; read and write must each stay a single string.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassType> {
            override fun createFromParcel(parcel: Parcel): PassType {
                return PassType(parcel)
            }

            override fun newArray(size: Int): Array<PassType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
