/*
 * Holds the three flags for the scan step and makes them parcelable, storing each Boolean as an
 * int, 1 or 0. The reads are positional, so the constructor and writeToParcel must keep the same
 * order. Swapping two of them would silently exchange their values.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan

import android.os.Parcel
import android.os.Parcelable

data class BoardingPassScanParameters(
    val showPreview: Boolean,
    val showErrors: Boolean,
    val validate: Boolean
) : Parcelable {

    /**
     * Any nonzero int reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(
            if (showPreview) {
                1
            } else {
                0
            }
        )
        parcel.writeInt(
            if (showErrors) {
                1
            } else {
                0
            }
        )
        parcel.writeInt(
            if (validate) {
                1
            } else {
                0
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<BoardingPassScanParameters> {

        override fun createFromParcel(parcel: Parcel): BoardingPassScanParameters {
            return BoardingPassScanParameters(parcel)
        }

        override fun newArray(size: Int): Array<BoardingPassScanParameters?> {
            return arrayOfNulls(size)
        }
    }
}
