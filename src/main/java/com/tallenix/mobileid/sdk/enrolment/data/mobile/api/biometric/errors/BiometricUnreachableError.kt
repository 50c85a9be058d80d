/*
 * Wraps a biometric unreachable failure whose only content is its message, so the parcel holds a
 * single string.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import android.os.Parcel
import android.os.Parcelable

data class BiometricUnreachableError(
    val message: String
): BiometricError() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<BiometricUnreachableError> {
        /**
         * The !! holds for parcels from writeToParcel, which always writes a non-null message; any
         * other null string throws here.
         */
        override fun createFromParcel(parcel: Parcel) =
            BiometricUnreachableError(
                message = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<BiometricUnreachableError?> =
            kotlin.arrayOfNulls(size)
    }
}
