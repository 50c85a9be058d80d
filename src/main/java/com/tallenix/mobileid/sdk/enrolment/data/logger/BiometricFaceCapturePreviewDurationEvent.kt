/*
 * Performance event for the face capture preview duration, with no state and no tags. It writes a
 * fixed int 1, which createFromParcel reads back and discards, so the written and read layouts
 * match.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class BiometricFaceCapturePreviewDurationEvent :
    PerformanceEvent(
        event = PerformanceEventType.BiometricFaceCapturePreviewDurationEvent
    ) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BiometricFaceCapturePreviewDurationEvent> {
        override fun createFromParcel(parcel: Parcel): BiometricFaceCapturePreviewDurationEvent {
            // Read only to consume the placeholder int; its value never affects the result.
            parcel.readInt()
            return BiometricFaceCapturePreviewDurationEvent()
        }

        override fun newArray(size: Int): Array<BiometricFaceCapturePreviewDurationEvent?> {
            return arrayOfNulls(size)
        }

    }
}
