/*
 * Update-duration event fixed to SubjectUpdateEventDurationEvent, id "DURATION_SUBJECT_UPDATE",
 * written to and read from a Parcel as a single int.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

/**
 * Subject update duration event.
 */
class SubjectUpdateEventDuration : PerformanceEvent(PerformanceEventType.SubjectUpdateEventDurationEvent) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<SubjectUpdateEventDuration> {
        override fun createFromParcel(parcel: Parcel): SubjectUpdateEventDuration {
            // The int must be read even though it is unused, or later reads from the same parcel
            // would start four bytes early.
            parcel.readInt()
            return SubjectUpdateEventDuration()
        }

        override fun newArray(size: Int): Array<SubjectUpdateEventDuration?> {
            // Returns a null-filled array of the given size.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectUpdateEventDuration> = Creator()
    }
}
