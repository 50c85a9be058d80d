/*
 * Parcelable performance event tied to SubjectDeleteBoardingPassEventDurationEvent, id
 * "DURATION_BOARDING_PASS_DELETE". Creator rebuilds it as a new instance with that fixed type.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

/**
 * Boarding pass delete duration event.
 */
class SubjectDeleteBoardingPassEventDuration : PerformanceEvent(PerformanceEventType.SubjectDeleteBoardingPassEventDurationEvent) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int so that the matching readInt in createFromParcel stays in step.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<SubjectDeleteBoardingPassEventDuration> {
        override fun createFromParcel(parcel: Parcel): SubjectDeleteBoardingPassEventDuration {
            // Whatever int is stored is ignored, and the returned object depends only on its
            // class.
            parcel.readInt()
            return SubjectDeleteBoardingPassEventDuration()
        }

        override fun newArray(size: Int): Array<SubjectDeleteBoardingPassEventDuration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectDeleteBoardingPassEventDuration> = Creator()
    }
}
