/*
 * Performance event for the face match duration, tied to FaceMatchEventDurationEvent, with no
 * fields or tags. It writes a constant int 1, which createFromParcel reads and ignores.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class FaceMatchEventDuration :
    PerformanceEvent(
        event = PerformanceEventType.FaceMatchEventDurationEvent
    ) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<FaceMatchEventDuration> {
        override fun createFromParcel(parcel: Parcel): FaceMatchEventDuration {
            // Consumes the placeholder int without using it.
            parcel.readInt()
            return FaceMatchEventDuration()
        }

        override fun newArray(size: Int): Array<FaceMatchEventDuration?> {
            return arrayOfNulls(size)
        }

    }
}
