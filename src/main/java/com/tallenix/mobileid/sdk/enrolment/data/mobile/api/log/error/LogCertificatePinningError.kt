/*
 * A LogError variant that carries only a message, so its parcel is a single string that
 * writeToParcel writes and CREATOR reads back.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.log.error

import android.os.Parcel
import android.os.Parcelable

data class LogCertificatePinningError(
    private val message: String,
) : LogError() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogCertificatePinningError> {
        override fun createFromParcel(parcel: Parcel): LogCertificatePinningError {
            // The non-null assertion throws NullPointerException if the parcel holds a null string
            // at this position.
            return com.tallenix.mobileid.sdk.enrolment.data.mobile.api.log.error.LogCertificatePinningError(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LogCertificatePinningError?> {
            return arrayOfNulls(size)
        }
    }
}
