/*
 * Performance event for the document reader preview duration, carrying no state and no tags. It
 * writes one constant int 1, and the creator reads and ignores it before making a new instance.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class DocumentReaderPreviewDurationEvent :
    PerformanceEvent(
        event = PerformanceEventType.DocumentReaderPreviewDurationEvent
    ) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DocumentReaderPreviewDurationEvent> {
        override fun createFromParcel(parcel: Parcel): DocumentReaderPreviewDurationEvent {
            // The int is read only to step past it.
            parcel.readInt()
            return DocumentReaderPreviewDurationEvent()
        }

        override fun newArray(size: Int): Array<DocumentReaderPreviewDurationEvent?> {
            return arrayOfNulls(size)
        }

    }
}
