/*
 * Pairs the raw barcode text with its format and makes the pair parcelable so it can be passed
 * between Android components. The format goes into the parcel by its enum name, not by its value
 * string, and is read back with valueOf.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.models

import android.os.Parcel
import android.os.Parcelable

data class BoardingPassData(
    val rawBarcodeData: String,
    val barcodeFormat: BarcodeFormat
) : Parcelable {

    /**
     * Reads fields in the order they were written; a null string or an unknown format name makes
     * this throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        BarcodeFormat.valueOf(parcel.readString()!!)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawBarcodeData)
        parcel.writeString(barcodeFormat.name)
    }

    companion object CREATOR : Parcelable.Creator<BoardingPassData> {

        override fun createFromParcel(parcel: Parcel): BoardingPassData {
            return BoardingPassData(parcel)
        }

        override fun newArray(size: Int): Array<BoardingPassData?> {
            return arrayOfNulls(size)
        }
    }
}
