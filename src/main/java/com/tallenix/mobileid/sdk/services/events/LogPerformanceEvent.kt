/*
 * Stateless performance event for the log service, reported as LOG with task SERVICE.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class LogPerformanceEvent : PerformanceEvent(PerformanceEventType.LogService) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This one int is the whole parcel payload, so createFromParcel must read exactly one int
        // to match.
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<LogPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): LogPerformanceEvent {
            parcel.readInt()
            return LogPerformanceEvent()
        }

        override fun newArray(size: Int): Array<LogPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
