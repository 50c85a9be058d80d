/*
 * Performance event for the face-detection step of face capture, with no fields and no tags. It
 * still writes a constant int 1 to the parcel. createFromParcel reads and drops that int so the
 * parcel stays in step with what was written.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class BiometricFaceCaptureFaceDetectionDurationEvent :
    PerformanceEvent(
        event = PerformanceEventType.BiometricFaceCaptureFaceDetectionDurationEvent
    ) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BiometricFaceCaptureFaceDetectionDurationEvent> {
        override fun createFromParcel(parcel: Parcel): BiometricFaceCaptureFaceDetectionDurationEvent {
            // The value is ignored; reading it only moves past the int writeToParcel wrote.
            parcel.readInt()
            return BiometricFaceCaptureFaceDetectionDurationEvent()
        }

        override fun newArray(size: Int): Array<BiometricFaceCaptureFaceDetectionDurationEvent?> {
            return arrayOfNulls(size)
        }

    }
}
