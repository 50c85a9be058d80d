/*
 * Performance event for the boarding pass parser duration that carries one hasPreview flag. The
 * flag is reported as a tag and is parceled as a single int. It is written as 1 or 0 and read back
 * as true for any nonzero value.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class BoardingPassParserDurationEvent(private val hasPreview: Boolean) :
    PerformanceEvent(
        event = PerformanceEventType.BoardingPassParserDurationEvent
    ) {

    /**
     * Creates a fresh one-entry map each time it is read; for example, false becomes {"hasPreview"
     * to "false"}.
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

    companion object CREATOR : Parcelable.Creator<BoardingPassParserDurationEvent> {
        override fun createFromParcel(parcel: Parcel): BoardingPassParserDurationEvent {
            // Rebuilds the flag from the one int written by writeToParcel.
            return BoardingPassParserDurationEvent(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BoardingPassParserDurationEvent?> {
            return arrayOfNulls(size)
        }

    }

}
