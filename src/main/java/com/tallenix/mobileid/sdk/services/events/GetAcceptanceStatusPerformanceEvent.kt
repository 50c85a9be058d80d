/*
 * Ties a PerformanceEvent to the GetAcceptanceStatusService type. Its parcel form is one int, and
 * reading it back creates a fresh instance.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class GetAcceptanceStatusPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.GetAcceptanceStatusService) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetAcceptanceStatusPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): GetAcceptanceStatusPerformanceEvent {
            parcel.readInt()
            return GetAcceptanceStatusPerformanceEvent()
        }

        /**
         * Used by the platform when a typed array of these events is unparcelled. Slots start
         * null.
         */
        override fun newArray(size: Int): Array<GetAcceptanceStatusPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
