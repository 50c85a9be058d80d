/*
 * Performance event for the document reader RFID duration, without fields or tags. It parcels a
 * constant int 1, which createFromParcel reads and discards so both sides stay aligned.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class DocumentReaderRFIDDurationEvent :
    PerformanceEvent(
        event = PerformanceEventType.DocumentReaderRFIDDurationEvent
    ) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DocumentReaderRFIDDurationEvent> {
        override fun createFromParcel(parcel: Parcel): DocumentReaderRFIDDurationEvent {
            parcel.readInt()
            // Value discarded; the read only keeps the layout matched.
            return DocumentReaderRFIDDurationEvent()
        }

        override fun newArray(size: Int): Array<DocumentReaderRFIDDurationEvent?> {
            return arrayOfNulls(size)
        }

    }
}
