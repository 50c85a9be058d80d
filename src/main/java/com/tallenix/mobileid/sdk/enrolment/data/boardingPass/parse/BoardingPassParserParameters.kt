/*
 * Bundles boarding pass data with three flags for the parse step and makes them parcelable. The
 * nested data is written first through its own writeToParcel and read back through its creator, so
 * both sides share one layout. Each flag then follows as an int, 1 for true and 0 for false.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.models.BoardingPassData

data class BoardingPassParserParameters(
    val boardingPassData: BoardingPassData,
    val showPreview: Boolean,
    val showErrors: Boolean,
    val validate: Boolean
) : Parcelable {

    /**
     * Reads are positional and must keep the order data, showPreview, showErrors, validate; any
     * nonzero int reads as true.
     */
    constructor(parcel: Parcel) : this(
        boardingPassData = BoardingPassData.CREATOR.createFromParcel(parcel),
        showPreview = parcel.readInt() != 0,
        showErrors = parcel.readInt() != 0,
        validate = parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        boardingPassData.writeToParcel(parcel, flags)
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

    companion object CREATOR : Parcelable.Creator<BoardingPassParserParameters> {

        override fun createFromParcel(parcel: Parcel): BoardingPassParserParameters {
            return BoardingPassParserParameters(parcel)
        }

        override fun newArray(size: Int): Array<BoardingPassParserParameters?> {
            return arrayOfNulls(size)
        }
    }
}
