/*
 * Wraps an optional list of ActiveUnlimitedPasses, read from the "passes" key and sent between
 * Android components as a Parcelable. The parcel carries no field names, so writeToParcel and
 * CREATOR must keep the same order.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
@Keep
data class Passes(
    @Json(name = "passes")
    val passes: List<ActiveUnlimitedPasses>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val nonNullList = this.passes
        if (nonNullList == null) {
            // The leading 0 or 1 keeps a null list apart from an empty one. A null list writes
            // only 0, while an empty list writes 1 and then the size 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nonNullList.size)
            for (each in nonNullList) {
                each.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Passes> = object : Parcelable.Creator<Passes> {
            override fun createFromParcel(parcel: Parcel): Passes {
                return with(parcel) {
                    Passes(
                        passes = if (readInt() == 0) null else {
                            // For a list of two passes the parcel holds 1, then 2, then each
                            // pass's own fields, so this loop reads two items back.
                            val size = readInt()
                            val list = ArrayList<ActiveUnlimitedPasses>(size)
                            for (i in 0 until size) {
                                list.add(ActiveUnlimitedPasses.CREATOR.createFromParcel(this))
                            }
                            list
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<Passes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
