/*
 * Models a city with an optional id and name. It is read from JSON through Moshi and can be passed
 * between Android components as a Parcelable whose fields are written and read by hand.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class City(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable id follows
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<City> {
        /**
         * Reads in the same order writeToParcel writes: the flag, then the id only when the flag
         * is nonzero, then the name. Changing either side alone misaligns the stream.
         */
        override fun createFromParcel(parcel: Parcel): City =
            City(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = Creator()
    }
}
