/*
 * Groups three optional nested objects under ecommerce, hotel and travel; its Moshi adapter
 * carries them through JSON, and the code here carries them through Parcels by hand. Each field is
 * stored as an int presence marker, followed by that object's parcel data only when it is present.
 */
package com.lannotix.universalsearch

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LobSpecific(
    val ecommerce: Ecommerce?,
    val hotel: Hotel?,
    val travel: Travel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a value with only hotel set writes 0, then 1 and the hotel data, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (ecommerce == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                ecommerce.writeToParcel(dest, flags)
            }
            if (hotel == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                hotel.writeToParcel(dest, flags)
            }
            if (travel == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                travel.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LobSpecific> {
        override fun createFromParcel(parcel: Parcel): LobSpecific {
            // Every readInt advances the parcel, so these three reads must stay in ecommerce,
            // hotel, travel order; any marker other than 0 counts as present.
            return LobSpecific(
                if (parcel.readInt() ==0) null
                else Ecommerce.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() ==0) null
                else Hotel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() ==0) null
                else Travel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LobSpecific?> {
            return arrayOfNulls(size)
        }
    }
}
