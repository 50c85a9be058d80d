/*
 * Parcelable wrapper for the SubjectAddEventDurationEvent type, id "DURATION_SUBJECT_ADD". Writing
 * and reading each handle exactly one int.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

/**
 * Subject add duration event.
 */
class SubjectAddEventDuration : PerformanceEvent(PerformanceEventType.SubjectAddEventDurationEvent) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value 1 is a fixed marker and is the same for every instance.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<SubjectAddEventDuration> {
        override fun createFromParcel(parcel: Parcel): SubjectAddEventDuration {
            parcel.readInt()
            return SubjectAddEventDuration()
        }

        override fun newArray(size: Int): Array<SubjectAddEventDuration?> {
            // Returns an array of nulls of the requested size for the caller to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectAddEventDuration> = Creator()
    }
}
