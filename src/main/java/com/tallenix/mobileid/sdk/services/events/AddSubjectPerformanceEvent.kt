/*
 * Ties a PerformanceEvent to the AddSubjectService type. Parcelling writes only one int, so
 * unparcelling just builds a fresh instance.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class AddSubjectPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.AddSubjectService) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AddSubjectPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): AddSubjectPerformanceEvent {
            // Consumes the int written by writeToParcel so the parcel's read position stays
            // aligned.
            parcel.readInt()
            return AddSubjectPerformanceEvent()
        }

        override fun newArray(size: Int): Array<AddSubjectPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
