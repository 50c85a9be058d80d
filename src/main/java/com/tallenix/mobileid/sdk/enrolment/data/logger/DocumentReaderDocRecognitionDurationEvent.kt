/*
 * Performance event for the document reader recognition duration, with no fields and no tags.
 * Parceling writes a constant int 1. createFromParcel reads and ignores it so the layouts of both
 * sides agree.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class DocumentReaderDocRecognitionDurationEvent :
    PerformanceEvent(
        event = PerformanceEventType.DocumentReaderDocRecognitionDurationEvent
    ) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DocumentReaderDocRecognitionDurationEvent> {
        override fun createFromParcel(parcel: Parcel): DocumentReaderDocRecognitionDurationEvent {
            // Consumes the placeholder int; the new instance does not depend on it.
            parcel.readInt()
            return DocumentReaderDocRecognitionDurationEvent()
        }

        override fun newArray(size: Int): Array<DocumentReaderDocRecognitionDurationEvent?> {
            return arrayOfNulls(size)
        }

    }
}
