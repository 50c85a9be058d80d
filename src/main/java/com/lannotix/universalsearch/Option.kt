/*
 * Pairs a type string with an optional list of Item values; its Moshi adapter builds it from JSON,
 * and the code here flattens it into a Parcel by hand. The list is written as a presence flag,
 * then a count, then each Item's own parcel data, followed by the type string.
 */
package com.lannotix.universalsearch

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@Keep
@JsonClass(generateAdapter = true)
data class Option(
    val data: List<Item>?,
    val type: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null list writes only 0, while an empty list writes 1 and then a size of 0, so the
            // two read back differently: as null and as an empty ArrayList.
            if (data == null) writeInt(0)
            else {
                // presence flag, then size, then each item
                writeInt(1)
                writeInt(data.size)
                for (item in data) {
                    item.writeToParcel(dest, flags)
                }
            }
            writeString(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    val list = ArrayList<Item>(size)
                    var index = 0
                    // The loop reads exactly size Items, and the type string can only be read
                    // after it finishes.
                    while (index != size) {
                        list.add(Item.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
