/*
 * Bundles a read's document data, its ordered status list, its RFID status and its document type
 * into one Parcelable. The parcel holds the DocumentData first, then the status count and the
 * status names, then the RFID status and document type names. The Parcel constructor reads them
 * back in exactly that order.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData

import android.os.Parcel
import android.os.Parcelable

data class DocumentReaderReport(
    val documentData: DocumentData,
    val status: List<DocumentDataStatus>,
    val rfidStatus: RFIDStatus,
    val documentType: DocumentType
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes. An unknown enum name makes valueOf throw,
     * and a null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        DocumentData.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { DocumentDataStatus.valueOf(parcel.readString()!!) },
        RFIDStatus.valueOf(parcel.readString()!!),
        DocumentType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        documentData.writeToParcel(parcel, flags)
        // The status list is written as its size followed by each status name.
        parcel.writeInt(status.size)
        status.forEach { parcel.writeString(it.name) }
        parcel.writeString(rfidStatus.name)
        parcel.writeString(documentType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocumentReaderReport> {
        override fun createFromParcel(parcel: Parcel): DocumentReaderReport {
            return DocumentReaderReport(parcel)
        }

        override fun newArray(size: Int): Array<DocumentReaderReport?> {
            return arrayOfNulls(size)
        }
    }
}
