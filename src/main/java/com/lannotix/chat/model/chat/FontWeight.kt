/*
 * Holds up to four optional strings, one per font weight, with a Moshi-generated JSON adapter and
 * Parcelable support for passing it between Android components. writeToParcel and
 * Creator.createFromParcel must use the same field order, because the parcel stores values only by
 * position.
 */
package com.lannotix.chat.model.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FontWeight(

    val bold: String? = null,

    val medium: String? = null,

    val regular: String? = null,

    val semiBold: String? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bold)
        dest.writeString(medium)
        dest.writeString(regular)
        dest.writeString(semiBold)
    }

    class Creator : Parcelable.Creator<FontWeight> {
        override fun createFromParcel(parcel: Parcel): FontWeight = FontWeight(
            bold = parcel.readString(),
            medium = parcel.readString(),
            regular = parcel.readString(),
            semiBold = parcel.readString()
        )

        override fun newArray(size: Int): Array<FontWeight?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field named CREATOR, which Android reads when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FontWeight> = Creator()
    }
}
