/*
 * Carries four optional strings named bold, medium, regular and semiBold, each null unless given.
 * Parcelable is hand-written: writeToParcel and Creator.createFromParcel use the same field order,
 * which must stay in step, and CREATOR is a JvmField so Android finds it as a static field.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Weight(
    val bold: String? = null,
    val medium: String? = null,
    val regular: String? = null,
    val semiBold: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bold)
        parcel.writeString(medium)
        parcel.writeString(regular)
        parcel.writeString(semiBold)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Weight> {
        override fun createFromParcel(parcel: Parcel): Weight {
            // Positional arguments follow the write order above.
            return Weight(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Weight?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Weight> = Creator()
    }
}
