/*
 * Performance event for the boarding pass recognition duration, holding no fields and reporting no
 * tags. Parceling writes a single constant int 1. The creator reads that int and ignores it before
 * building a fresh instance.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import android.os.Parcel
import android.os.Parcelable

class BoardingPassBoardingPassRecognitionDurationEvent :
    PerformanceEvent(
        event = PerformanceEventType.BoardingPassBoardingPassRecognitionDurationEvent
    ) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BoardingPassBoardingPassRecognitionDurationEvent> {
        override fun createFromParcel(parcel: Parcel): BoardingPassBoardingPassRecognitionDurationEvent {
            // Discards the constant int so reading consumes exactly what writeToParcel produced.
            parcel.readInt()
            return BoardingPassBoardingPassRecognitionDurationEvent()
        }

        override fun newArray(size: Int): Array<BoardingPassBoardingPassRecognitionDurationEvent?> {
            return arrayOfNulls(size)
        }

    }
}
