/*
 * Ties a PerformanceEvent to the GetQuestionnairesService type. It parcels as one int, and
 * unparcelling builds a new instance of the same type.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class GetQuestionnairesPerformanceEvent() :
    PerformanceEvent(eventType = PerformanceEventType.GetQuestionnairesService) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fixed marker value that createFromParcel reads and discards.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetQuestionnairesPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): GetQuestionnairesPerformanceEvent {
            parcel.readInt()
            return GetQuestionnairesPerformanceEvent()
        }

        override fun newArray(size: Int): Array<GetQuestionnairesPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
