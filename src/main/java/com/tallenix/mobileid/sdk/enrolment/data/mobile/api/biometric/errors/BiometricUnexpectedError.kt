/*
 * Carries an unexpected biometric failure as a Parcelable: a required message plus an optional
 * ApiError. writeToParcel stores them as a string, an int flag, then the error's own fields, and
 * CREATOR reads them back in that exact order.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

data class BiometricUnexpectedError(
    val message: String,
    override val apiError: ApiError?
): BiometricError() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        // A presence flag precedes the optional api error
        if (apiError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            apiError.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BiometricUnexpectedError> {
        override fun createFromParcel(parcel: Parcel): BiometricUnexpectedError {
            // Reads must mirror writeToParcel: the message first, then the flag, where 0 means
            // null and any other value reads a nested ApiError.
            return BiometricUnexpectedError(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ApiError.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BiometricUnexpectedError?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
