/*
 * Ties a PerformanceEvent to the CheckPermissionService type. Parcelling writes a single int, and
 * unparcelling ignores its value and builds a fresh instance.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class CheckPermissionPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.CheckPermissionService) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is only a marker and is never inspected on reading.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CheckPermissionPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): CheckPermissionPerformanceEvent {
            parcel.readInt()
            return CheckPermissionPerformanceEvent()
        }

        override fun newArray(size: Int): Array<CheckPermissionPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
