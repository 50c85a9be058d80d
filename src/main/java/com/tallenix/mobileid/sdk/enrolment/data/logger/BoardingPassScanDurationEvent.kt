/*
 * Performance event for the boarding pass scan duration that carries one hasPreview flag. The flag
 * is exposed as a tag and is parceled as one int. It is written as 1 or 0 and read back as true
 * when nonzero.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class BoardingPassScanDurationEvent(private val hasPreview: Boolean) :
    PerformanceEvent(
        event = PerformanceEventType.BoardingPassScanDurationEvent
    ) {

    /**
     * Returns a newly built single-entry map per read; for example, true gives {"hasPreview" to
     * "true"}.
     */
    override val tags: Map<String, String>
        get() = mutableMapOf(
            Pair(
                "hasPreview",
                hasPreview.toString()
            )
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasPreview) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BoardingPassScanDurationEvent> {
        override fun createFromParcel(parcel: Parcel): BoardingPassScanDurationEvent {
            // Reads back the one int from writeToParcel; 0 gives false and anything else gives
            // true.
            return BoardingPassScanDurationEvent(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BoardingPassScanDurationEvent?> {
            return arrayOfNulls(size)
        }
    }

}
