/*
 * Ties a PerformanceEvent to the CheckLivenessService type. The parcel carries one int, and
 * reading it back creates a new instance.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class CheckLivenessPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.CheckLivenessService) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CheckLivenessPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): CheckLivenessPerformanceEvent {
            // The read must match the single writeInt in writeToParcel, or later reads from a
            // shared parcel would be misaligned.
            parcel.readInt()
            return CheckLivenessPerformanceEvent()
        }

        override fun newArray(size: Int): Array<CheckLivenessPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
