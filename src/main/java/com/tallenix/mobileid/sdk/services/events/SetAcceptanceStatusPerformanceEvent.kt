/*
 * Stateless performance event for setting the acceptance status, reported as SET_ACCEPTANCE_STATUS
 * with task SERVICE.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class SetAcceptanceStatusPerformanceEvent : PerformanceEvent(
    PerformanceEventType.SetAcceptanceStatusService
) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The single int is the entire payload; createFromParcel reads it back and ignores its
        // value.
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SetAcceptanceStatusPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): SetAcceptanceStatusPerformanceEvent {
            parcel.readInt()
            return SetAcceptanceStatusPerformanceEvent()
        }

        /**
         * Returns an array of the given size with every slot null, ready for the platform to fill.
         */
        override fun newArray(size: Int): Array<SetAcceptanceStatusPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
