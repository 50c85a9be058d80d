/*
 * Carries a title and a description across Android Parcels, writing both strings and reading them
 * back in the same order.
 */
package com.lannotix.chat.model.chat.reward

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep

/**
 * To capture title and description
 */
@Keep
data class TransferMessage(
    val title: String?,
    val description: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel; where a null string was written, the Parcel reads
     * back null, so either field may arrive as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferMessage> {
        override fun createFromParcel(parcel: Parcel): TransferMessage {
            return TransferMessage(parcel)
        }

        override fun newArray(size: Int): Array<TransferMessage?> {
            return arrayOfNulls(size)
        }
    }
}
