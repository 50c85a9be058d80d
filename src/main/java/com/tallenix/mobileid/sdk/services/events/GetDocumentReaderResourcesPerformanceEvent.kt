/*
 * Ties a PerformanceEvent to the GetDocumentReaderResourcesService type. A single int is written
 * to the parcel, and reading it back yields a fresh instance.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class GetDocumentReaderResourcesPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.GetDocumentReaderResourcesService) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetDocumentReaderResourcesPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): GetDocumentReaderResourcesPerformanceEvent {
            // The read value is thrown away, and this read exists only to mirror the write in
            // writeToParcel.
            parcel.readInt()
            return GetDocumentReaderResourcesPerformanceEvent()
        }

        override fun newArray(size: Int): Array<GetDocumentReaderResourcesPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
