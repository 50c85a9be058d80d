/*
 * Wraps the DocumentReaderReport of a successful read and makes it Parcelable by passing both
 * writing and reading straight to the report's own parcel code, so the wrapper adds no bytes of
 * its own.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.models

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport

data class ReadDocumentSuccessData(
    val documentReaderReport: DocumentReaderReport
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        documentReaderReport.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ReadDocumentSuccessData> {
        override fun createFromParcel(parcel: Parcel): ReadDocumentSuccessData {
            // Reads the report from the current parcel position, which matches what writeToParcel
            // wrote.
            return ReadDocumentSuccessData(DocumentReaderReport.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ReadDocumentSuccessData?> {
            return arrayOfNulls(size)
        }
    }
}
