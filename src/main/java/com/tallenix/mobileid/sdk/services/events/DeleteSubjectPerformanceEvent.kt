/*
 * Ties a PerformanceEvent to the DeleteSubjectService type. It parcels as one int, and
 * unparcelling returns a new instance with that same type.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class DeleteSubjectPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.DeleteSubjectService) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DeleteSubjectPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): DeleteSubjectPerformanceEvent {
            // Reading the int keeps the parcel position in step with writeToParcel, and the value
            // itself is discarded.
            parcel.readInt()
            return DeleteSubjectPerformanceEvent()
        }

        override fun newArray(size: Int): Array<DeleteSubjectPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
