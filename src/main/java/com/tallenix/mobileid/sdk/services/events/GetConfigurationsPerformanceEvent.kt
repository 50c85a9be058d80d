/*
 * Ties a PerformanceEvent to the GetConfigurationsService type. Parcelling writes one placeholder
 * int, and unparcelling constructs a new instance.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class GetConfigurationsPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.GetConfigurationsService) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetConfigurationsPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): GetConfigurationsPerformanceEvent {
            // The read balances the single writeInt in writeToParcel, so the parcel's position
            // stays consistent for later reads.
            parcel.readInt()
            return GetConfigurationsPerformanceEvent()
        }

        override fun newArray(size: Int): Array<GetConfigurationsPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
