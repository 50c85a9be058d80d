/*
 * Carries adult, infant and child counts and flattens them into an Android Parcel. Each field is
 * written as a lone 0 when null, or through CommonHelpers.writeIntPair otherwise. Creator reads
 * the fields back in the same adult, infant, child order, so both sides must change together.
 */
package com.lannotix.rn.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util.CommonHelpers

@Keep
data class Passengers(
    @SerializedName("adult")
    val adult: Int? = null,
    @SerializedName("infant")
    val infant: Int? = null,
    @SerializedName("child")
    val child: Int? = null
) :Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads a leading 0 as null; any other leading int means the count
        // follows.
        adult.let {
            if (it == null) dest.writeInt(0)
            else CommonHelpers.writeIntPair(dest, 1, it)
        }
        infant.let {
            if (it == null) dest.writeInt(0)
            else CommonHelpers.writeIntPair(dest, 1, it)
        }
        child.let {
            if (it == null) dest.writeInt(0)
            else CommonHelpers.writeIntPair(dest, 1, it)
        }
    }

    class Creator :
        Parcelable.Creator<Passengers> {
        override fun createFromParcel(parcel: Parcel): Passengers {
            return parcel.let {
                Passengers(
                    if (it.readInt() == 0) null else it.readInt(),
                    if (it.readInt() == 0) null else it.readInt(),
                    if (it.readInt() == 0) null else it.readInt()
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<Passengers>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Passengers> = Creator()
    }

}
