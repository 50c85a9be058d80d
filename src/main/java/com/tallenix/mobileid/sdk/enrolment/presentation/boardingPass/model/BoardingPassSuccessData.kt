/*
 * Parcels a boarding pass result by delegating both directions to BoardingPass: writeToParcel
 * writes only the boarding pass, and CREATOR reads it back through BoardingPass.CREATOR.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass

/**
 * The success outcome of a boarding pass feature; the preview screen returns it as an extra.
 */
data class BoardingPassSuccessData(
    val boardingPass: BoardingPass
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No header of its own is written, so the parcel layout is exactly BoardingPass's.
        boardingPass.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<BoardingPassSuccessData> {
        override fun createFromParcel(parcel: Parcel): BoardingPassSuccessData =
            BoardingPassSuccessData(BoardingPass.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<BoardingPassSuccessData?> = arrayOfNulls(size)
    }
}
