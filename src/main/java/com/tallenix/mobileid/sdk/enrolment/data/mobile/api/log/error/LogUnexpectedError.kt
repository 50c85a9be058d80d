/*
 * A LogError variant with a message and an optional ApiError. It is parcelled as the message, a
 * 0/1 presence marker, then the ApiError fields inline when present.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.log.error

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

data class LogUnexpectedError(
    private val message: String,
    private val apiError: ApiError?,
) : LogError() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        if (apiError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ApiError bytes go straight into this parcel, so adding fields after them would
            // require matching reads after the ApiError fields.
            apiError.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogUnexpectedError> {
        override fun createFromParcel(parcel: Parcel): LogUnexpectedError {
            return LogUnexpectedError(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ApiError.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<LogUnexpectedError?> {
            return arrayOfNulls(size)
        }
    }
}
