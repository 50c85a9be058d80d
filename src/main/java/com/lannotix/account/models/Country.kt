/*
 * Country entry with a nullable name, check flag and code, made Parcelable by hand; the write and
 * read sides must keep the same field order.
 */
package com.lannotix.account.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Country(
    var name: String? = null,
    var check: Boolean? = null,
    var countryCode: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A leading 0/1 marks whether the nullable flag is present
        if(check == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (check!!) 1 else 0)
        }
        dest.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString() = "Country(name=$name, check=$check, countryCode=" +
            "${countryCode})"

    companion object CREATOR : Parcelable.Creator<Country> {
        /**
         * Reads fields in writeToParcel's order; a 0 marker gives a null flag without reading
         * another int, otherwise the next int decides the flag, so ints 1 then 0 give false.
         */
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
