/*
 * Parcelable event for the SubjectGetEventDurationEvent type, id "DURATION_SUBJECT_GET". Its
 * parcel form is just one int.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

/**
 * Subject get duration event.
 */
class SubjectGetEventDuration : PerformanceEvent(PerformanceEventType.SubjectGetEventDurationEvent) {
    /**
     * The parcel holds no special objects such as file descriptors, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<SubjectGetEventDuration> {
        override fun createFromParcel(parcel: Parcel): SubjectGetEventDuration {
            parcel.readInt()
            // Each call makes a fresh instance, and no state is restored from the parcel.
            return SubjectGetEventDuration()
        }

        override fun newArray(size: Int): Array<SubjectGetEventDuration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectGetEventDuration> = Creator()
    }
}
