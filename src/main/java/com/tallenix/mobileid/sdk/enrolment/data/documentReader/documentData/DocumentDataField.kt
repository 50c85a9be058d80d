/*
 * Holds one text value read from a document along with its mutable check status. It is parcelled
 * as two strings: first the value, then the status enum name.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

import android.os.Parcel
import android.os.Parcelable

data class DocumentDataField(
    val value: String,
    var status: DocumentDataFieldStatus
) : Parcelable {
    /**
     * Reads back in the same order writeToParcel writes. A null string makes !! throw, and an
     * unknown status name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        DocumentDataFieldStatus.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentDataField> {
        override fun createFromParcel(parcel: Parcel): DocumentDataField {
            return DocumentDataField(parcel)
        }

        override fun newArray(size: Int): Array<DocumentDataField?> {
            return arrayOfNulls(size)
        }
    }
}
