/*
 * Declares the three order categories and makes them Parcelable, so a category can be passed
 * through a Parcel by its constant name.
 */
package com.lannotix.postbooking.myorders.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class OrderType(val value: String) : Parcelable {
    ACTIVE("active"),
    PAST("past"),
    UPCOMING("upcoming");

    override fun describeContents() = 0

    /**
     * The constant name (for example "PAST") is written, not the lowercase value string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    class Creator : Parcelable.Creator<OrderType> {

        // valueOf throws if the parcel holds a name that matches no constant.
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString() as String)

        override fun newArray(size: Int) = arrayOfNulls<OrderType>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderType> = Creator()
    }
}
