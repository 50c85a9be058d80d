/*
 * Holds an optional id and Offer and carries them across Android Parcels. Each value is written as
 * a 0 or 1 presence flag followed, when 1, by the value, and the Parcel constructor reads them
 * back in the same order.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.util.CommonHelpers

/**
 * Modelling Pass Offers from Unlimited Deals API
 */
@Keep
@JsonClass(generateAdapter = true)
data class PassOffers(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "offer") val offer: Offer? = null

) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the id's flag and value are read before the
     * offer's flag, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Offer.CREATOR.createFromParcel(parcel),

        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constructor expects flag 1 and then the id, so writeIntPair has to leave them in
        // that order.
        if (id == null) parcel.writeInt(0) else CommonHelpers.writeIntPair(parcel, 1, id)
        if (offer == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            offer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassOffers> {
            override fun createFromParcel(parcel: Parcel): PassOffers {
                return PassOffers(parcel)
            }

            override fun newArray(size: Int): Array<PassOffers?> {
                return arrayOfNulls(size)
            }
        }
    }
}
