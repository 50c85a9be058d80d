/*
 * Carries the SubjectAddBoardingPassEventDurationEvent performance type, id
 * "DURATION_BOARDING_PASS_ADD", as a Parcelable whose parcel form is one marker int.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

/**
 * Boarding pass add duration event.
 */
class SubjectAddBoardingPassEventDuration : PerformanceEvent(PerformanceEventType.SubjectAddBoardingPassEventDurationEvent) {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<SubjectAddBoardingPassEventDuration> {
        override fun createFromParcel(parcel: Parcel): SubjectAddBoardingPassEventDuration {
            // Consumes the marker int written by writeToParcel, and the value is not checked.
            parcel.readInt()
            return SubjectAddBoardingPassEventDuration()
        }

        override fun newArray(size: Int): Array<SubjectAddBoardingPassEventDuration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is how Parcel looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectAddBoardingPassEventDuration> = Creator()
    }
}
