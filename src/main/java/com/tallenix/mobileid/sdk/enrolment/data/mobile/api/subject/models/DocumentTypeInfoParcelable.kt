package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Model to describe a document type associated with the user.
 *
 * @param dTypeId Document type ID.
 * @param documentName Document name.
 * @param icaoCode ICAO code of the document type.
 */
data class DocumentTypeInfoParcelable(
    val dTypeId: Int,
    val documentName: String,
    val icaoCode: String,
) : Parcelable {
    internal fun toDocumentTypeInfo(): DocumentTypeInfo {
        return DocumentTypeInfo(
            dTypeId = dTypeId,
            documentName = documentName,
            icaoCode = icaoCode,
        )
    }

    override fun describeContents() = 0

    /**
     * Field order here must match Creator.createFromParcel: int, then name, then ICAO code.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(dTypeId)
        out.writeString(documentName)
        out.writeString(icaoCode)
    }

    class Creator : Parcelable.Creator<DocumentTypeInfoParcelable> {
        /**
         * The !! never fires for parcels from writeToParcel, which writes only non-null strings.
         */
        override fun createFromParcel(parcel: Parcel) = DocumentTypeInfoParcelable(
            dTypeId = parcel.readInt(),
            documentName = parcel.readString()!!,
            icaoCode = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<DocumentTypeInfoParcelable>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentTypeInfoParcelable> = Creator()
    }
}
