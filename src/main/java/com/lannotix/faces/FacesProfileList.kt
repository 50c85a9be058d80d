/*
 * Wraps an optional list of FacesProfile for JSON and parcels, writing each profile inline through
 * FacesProfile's own parcel code. writeToParcel and Creator.createFromParcel share one layout: a
 * presence flag, then the count, then the profiles in order.
 */
package com.lannotix.faces

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FacesProfileList(
        val data: List<FacesProfile>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 then 0 and comes back as an empty
        // list, not null.
        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (profile in it) {
                // Profiles are written without a class name, so the reader must call
                // FacesProfile.CREATOR directly, as createFromParcel does.
                profile.writeToParcel(parcel, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FacesProfileList> {
        override fun createFromParcel(parcel: Parcel): FacesProfileList {
            val list: ArrayList<FacesProfile>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Capacity is preset to the count read back. Each profile consumes exactly what
                // its writeToParcel produced, so the next one starts where the previous ended.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(FacesProfile.CREATOR.createFromParcel(parcel))
                }
            }
            return FacesProfileList(list)
        }

        override fun newArray(size: Int): Array<FacesProfileList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacesProfileList> = Creator()
    }
}
