/*
 * Carries a search reply made of an integer code, an optional list of Data results and an optional
 * message, and can travel as a Parcel or as JSON through Moshi. writeToParcel writes the code, a
 * list presence flag, the list size and each element, and then the message. createFromParcel must
 * read these values back in exactly that order.
 */
package com.lannotix.universalsearch

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.util.ArrayList

@Keep
@JsonClass(generateAdapter = true)
data class EcommerceSearchResponse(
    val code: Int,
    val data: List<Data>?,
    val message: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // code
        dest.writeInt(code)
        // data list: presence flag, size, then each element
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            val iterator = data.iterator()
            while (iterator.hasNext())
                // Each element writes itself inline with no per-item marker, so the reader relies
                // on the size written above to know where the list ends.
                iterator.next().writeToParcel(dest, flags)
        }
        // message
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EcommerceSearchResponse> =
            object : Parcelable.Creator<EcommerceSearchResponse> {
                override fun createFromParcel(source: Parcel): EcommerceSearchResponse {
                    return EcommerceSearchResponse(
                        code = source.readInt(),
                        data = source.readInt().let { if (it == 0) null else {
                            val count = source.readInt()
                            val result = ArrayList<Data>(count)
                            var idx = 0
                            // Reads exactly count elements; for example, a size of 2 means two
                            // Data.CREATOR calls before the message string is read.
                            while (idx != count) {
                                result.add(Data.CREATOR.createFromParcel(source))
                                idx++
                            }
                            result
                        } },
                        message = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<EcommerceSearchResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
