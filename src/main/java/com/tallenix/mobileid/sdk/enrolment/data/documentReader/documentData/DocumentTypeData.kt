/*
 * Pairs a DocumentType with optional DocumentTypeInfo. It is parcelled as the type name, then an
 * int flag that is 0 when the info is absent and 1 when present, then the info itself only when
 * present.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

import android.os.Parcel
import android.os.Parcelable

data class DocumentTypeData(
    val type: DocumentType,
    val infoVal: DocumentTypeInfo?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        DocumentType.valueOf(parcel.readString()!!),
    if (parcel.readInt() == 0) null else DocumentTypeInfo.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        val info = infoVal
        if (info == null) {
            // Writes no info fields after the 0 flag, which matches the constructor returning null
            // without reading further.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentTypeData> {
        override fun createFromParcel(parcel: Parcel): DocumentTypeData {
            return DocumentTypeData(parcel)
        }

        override fun newArray(size: Int): Array<DocumentTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
