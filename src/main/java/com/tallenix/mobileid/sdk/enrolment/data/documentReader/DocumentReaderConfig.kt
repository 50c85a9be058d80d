/*
 * Carries a multipage flag and a database id and serializes them by hand through Parcelable, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

import android.os.Parcel
import android.os.Parcelable

data class DocumentReaderConfig(
    val multipageProcessing: Boolean,
    val databaseId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The boolean is stored as an int, 1 or 0, and read back as true for any non-zero
            // value.
            writeInt(if (multipageProcessing) 1 else 0)
            writeString(databaseId)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocumentReaderConfig> {
        override fun createFromParcel(parcel: Parcel): DocumentReaderConfig {
            // Reads in write order; readString()!! throws if the string read back is null.
            return DocumentReaderConfig(
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DocumentReaderConfig?> {
            return arrayOfNulls(size)
        }
    }
}
