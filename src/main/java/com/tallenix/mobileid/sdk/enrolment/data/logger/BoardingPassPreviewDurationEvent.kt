/*
 * Performance event for the boarding pass preview duration, with no fields or tags. It writes a
 * constant int 1, and the creator reads and drops that int before returning a new instance.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class BoardingPassPreviewDurationEvent :
    PerformanceEvent(
        event = PerformanceEventType.BoardingPassPreviewDurationEvent
    ) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BoardingPassPreviewDurationEvent> {
        override fun createFromParcel(parcel: Parcel): BoardingPassPreviewDurationEvent {
            // The read keeps the parcel position in step; the value is unused.
            parcel.readInt()
            return BoardingPassPreviewDurationEvent()
        }

        override fun newArray(size: Int): Array<BoardingPassPreviewDurationEvent?> {
            return arrayOfNulls(size)
        }

    }

}
