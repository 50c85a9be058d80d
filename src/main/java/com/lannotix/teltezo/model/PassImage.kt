/*
 * Holds three optional strings keyed large, small and medium, read from JSON through the generated
 * Moshi adapter and flattened to and rebuilt from a Parcel.
 */
package com.lannotix.teltezo.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PassImage(
    @Json(name = "large") val large: String? = null,
    @Json(name = "small") val small: String? = null,
    @Json(name = "medium") val medium: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The write order must match createFromParcel, which reads large, small and medium by
        // position; writeString and readString carry null values through.
        dest.writeString(large)
        dest.writeString(small)
        dest.writeString(medium)
    }

    class Creator : Parcelable.Creator<PassImage> {
        override fun createFromParcel(source: Parcel): PassImage {
            return PassImage(
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<PassImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PassImage> = Creator()
    }
}
