/*
 * Reader metadata about a document type: two integer ids and two optional strings, parcelled in
 * declaration order. The Parcel constructor reads the ints and then the strings in the same order
 * writeToParcel writes them, so reordering either side shifts every field after it.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

import android.os.Parcel
import android.os.Parcelable

data class DocumentTypeInfo(
    val documentId: Int,
    val dTypeId: Int,
    val documentName: String?,
    val icaoCode: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(documentId)
        parcel.writeInt(dTypeId)
        // writeString accepts null and readString returns it, so a missing documentName or
        // icaoCode comes back as null.
        parcel.writeString(documentName)
        parcel.writeString(icaoCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentTypeInfo> {
        override fun createFromParcel(parcel: Parcel): DocumentTypeInfo {
            return DocumentTypeInfo(parcel)
        }

        override fun newArray(size: Int): Array<DocumentTypeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
