/*
 * A LogError variant that holds a message and an optional ApiError. It is parcelled as the
 * message, then a 0/1 marker, then the ApiError fields inline when the marker is 1.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.log.error

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

data class LogClientError(
    private val message: String,
    private val apiError: ApiError?,
) : LogError() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        if (apiError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ApiError appends its own fields to this parcel, so createFromParcel must read them
            // right after the marker.
            apiError.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogClientError> {
        override fun createFromParcel(parcel: Parcel): LogClientError {
            return LogClientError(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ApiError.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<LogClientError?> {
            return arrayOfNulls(size)
        }
    }
}
