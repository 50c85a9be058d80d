/*
 * Describes a failed server certificate pinning check as a message only and moves it across
 * Android Parcels through writeToParcel and the private Parcel constructor behind CREATOR. It does
 * not override apiError, so the default null from BiometricError applies, and toFeatureError
 * forwards only its message.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import android.os.Parcel
import android.os.Parcelable

/**
 * this class represents a biometric server certificate pinning error
 * @param message the specific error message
 */
class BiometricServerCertificatePinningError (val message:String):BiometricError(){
    override fun toString(): String {
        return "BiometricServerCertificatePinningError(message=$message)"
    }

    /**
     * 0 marks the content as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiometricServerCertificatePinningError) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        return result
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }
    companion object CREATOR : Parcelable.Creator<BiometricServerCertificatePinningError> {
        override fun createFromParcel(parcel: Parcel): BiometricServerCertificatePinningError {
            return BiometricServerCertificatePinningError(parcel)
        }

        override fun newArray(size: Int): Array<BiometricServerCertificatePinningError?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the single string that writeToParcel wrote; if the parcel holds null there, !! throws
     * a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )
}
