/*
 * Performance event for SubjectUnknownEventDurationEvent, type id
 * "DURATION_SUBJECT_UNKNOWN_OPERATION", with Parcelable support that stores only a marker int.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

/**
 * Subject unknown duration.
 */
class SubjectUnknownEventDurationEvent : PerformanceEvent(PerformanceEventType.SubjectUnknownEventDurationEvent) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flags argument is not used, so the output is the same for every call.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<SubjectUnknownEventDurationEvent> {
        override fun createFromParcel(parcel: Parcel): SubjectUnknownEventDurationEvent {
            parcel.readInt()
            return SubjectUnknownEventDurationEvent()
        }

        override fun newArray(size: Int): Array<SubjectUnknownEventDurationEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static Java field because Android finds Creators by the name CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectUnknownEventDurationEvent> = Creator()
    }
}
