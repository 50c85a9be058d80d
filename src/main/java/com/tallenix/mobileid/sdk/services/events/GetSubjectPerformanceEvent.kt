/*
 * Ties a PerformanceEvent to the GetSubjectService type. Its parcel form is a single int, and
 * unparcelling creates a fresh instance.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class GetSubjectPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.GetSubjectService) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetSubjectPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): GetSubjectPerformanceEvent {
            // Consumes the int from writeToParcel so the parcel's read position stays aligned.
            parcel.readInt()
            return GetSubjectPerformanceEvent()
        }

        override fun newArray(size: Int): Array<GetSubjectPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
