/*
 * A LogError variant holding only a message, written to and read from the Parcel as one string.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.log.error

import android.os.Parcel
import android.os.Parcelable

data class LogUnreachableError(
    private val message: String,
) : LogError() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogUnreachableError> {
        override fun createFromParcel(parcel: Parcel): LogUnreachableError {
            // Reading a null string at this position makes the non-null assertion throw
            // NullPointerException.
            return com.tallenix.mobileid.sdk.enrolment.data.mobile.api.log.error.LogUnreachableError(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LogUnreachableError?> {
            return arrayOfNulls(size)
        }
    }
}
