/*
 * Performance event for the localisation service, reported as LOCALISATION with task SERVICE
 * through PerformanceEvent. It holds no state, so its parcel form is a single int.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class LocalisationPerformanceEvent : PerformanceEvent(
    PerformanceEventType.LocalisationService
) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<LocalisationPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): LocalisationPerformanceEvent {
            // Consumes the int that writeToParcel wrote so the parcel position stays aligned. Its
            // value is ignored.
            parcel.readInt()
            return LocalisationPerformanceEvent()
        }

        override fun newArray(size: Int): Array<LocalisationPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
