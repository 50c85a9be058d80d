/*
 * Carries the search widget's inputs, including an optional nested Passengers value. It makes them
 * Parcelable by writing the fields in a fixed order that the Parcel constructor reads back in the
 * same order, so changing either side alone would misalign every later field.
 */
package com.lannotix.rn.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchWidgetModel(
        @SerializedName("tripType")
        val tripType: String? = null,
        @SerializedName("passengers")
        val passengers: Passengers? = null,
        @SerializedName("promoCode")
        val promoCode: String? = null,
        @SerializedName("from")
        val from: String? = null,
        @SerializedName("to")
        val to: String? = null,
        @SerializedName("depart")
        val depart: String? = null,
        @SerializedName("return")
        val returnDate: String? = null
) : Parcelable {
    /**
     * Used by CREATOR; Passengers.CREATOR reads the nested value right after the flag, where
     * passengers.writeToParcel left it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            // a leading 0 marks an absent passengers value
            if (parcel.readInt() == 0) null else Passengers.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripType)
        val passengers = this.passengers
        // The 0/1 flag lets the reader tell an absent passengers value from a present one before
        // it reads any passenger fields.
        if (passengers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passengers.writeToParcel(parcel, flags)
        }
        parcel.writeString(promoCode)
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(depart)
        parcel.writeString(returnDate)
    }

    /**
     * 0 means none of the written fields is a special object such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the required Parcelable creator; newArray returns
     * an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SearchWidgetModel> {
        override fun createFromParcel(parcel: Parcel): SearchWidgetModel {
            return SearchWidgetModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchWidgetModel?> {
            return arrayOfNulls(size)
        }

    }
}
