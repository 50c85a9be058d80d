/*
 * Performance event for face capture duration that carries one hasPreview flag. The flag is
 * reported as a tag and is sent through a Parcel as an int. It is written as 1 or 0 and read back
 * as true for any nonzero value.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class BiometricFaceCaptureDurationEvent(private val hasPreview: Boolean) :
    PerformanceEvent(
        event = PerformanceEventType.BiometricFaceCaptureDurationEvent
    ) {

    /**
     * Builds a new one-entry map on each read; for example, hasPreview true gives {"hasPreview" to
     * "true"}.
     */
    override val tags: Map<String, String>
        get() = mutableMapOf(
            Pair(
                "hasPreview",
                hasPreview.toString()
            )
        )

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasPreview) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BiometricFaceCaptureDurationEvent> {
        override fun createFromParcel(parcel: Parcel): BiometricFaceCaptureDurationEvent {
            // Reads the single int written by writeToParcel.
            return BiometricFaceCaptureDurationEvent(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BiometricFaceCaptureDurationEvent?> {
            return arrayOfNulls(size)
        }

    }

}
