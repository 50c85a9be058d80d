/*
 * Subject delete timing event of type SubjectDeleteEventDurationEvent, id
 * "DURATION_SUBJECT_DELETE", made Parcelable with a one-int payload.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

/**
 * Subject delete event duration.
 */
class SubjectDeleteEventDuration : PerformanceEvent(PerformanceEventType.SubjectDeleteEventDurationEvent) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant 1 and no other data.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<SubjectDeleteEventDuration> {
        override fun createFromParcel(parcel: Parcel): SubjectDeleteEventDuration {
            // Skips the stored int, so a parcel holding any other int there still yields a normal
            // event.
            parcel.readInt()
            return SubjectDeleteEventDuration()
        }

        override fun newArray(size: Int): Array<SubjectDeleteEventDuration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectDeleteEventDuration> = Creator()
    }
}
