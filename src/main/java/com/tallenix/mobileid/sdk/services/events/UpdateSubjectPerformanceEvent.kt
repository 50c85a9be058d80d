/*
 * Stateless performance event for the update-subject service call, reported as UPDATE_SUBJECT with
 * task SERVICE.
 */
package com.tallenix.mobileid.sdk.services.events

import android.os.Parcel
import android.os.Parcelable

internal class UpdateSubjectPerformanceEvent : PerformanceEvent(
    PerformanceEventType.UpdateSubjectService
) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<UpdateSubjectPerformanceEvent> {
        override fun createFromParcel(parcel: Parcel): UpdateSubjectPerformanceEvent {
            // Discards the placeholder int from writeToParcel. Adding fields would mean writing
            // and reading them in the same order here.
            parcel.readInt()
            return UpdateSubjectPerformanceEvent()
        }

        override fun newArray(size: Int): Array<UpdateSubjectPerformanceEvent?> {
            return arrayOfNulls(size)
        }
    }
}
