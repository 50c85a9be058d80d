/*
 * Represents a failed certificate-pinning check on the liveness server, carrying only a message
 * that is parcelled as one string.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import android.os.Parcel
import android.os.Parcelable

data class LivenessServerCertificatePinningError(
    val message: String
) : BiometricLivenessError() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }

    companion object CREATOR: Parcelable.Creator<LivenessServerCertificatePinningError> {
        override fun createFromParcel(parcel: Parcel): LivenessServerCertificatePinningError {
            // The message is read with !! because writeToParcel always stores the non-null message
            // property; a null string in the parcel throws.
            return LivenessServerCertificatePinningError(
                message= parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LivenessServerCertificatePinningError?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
