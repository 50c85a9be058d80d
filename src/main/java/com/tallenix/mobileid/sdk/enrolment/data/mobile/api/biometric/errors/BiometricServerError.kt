/*
 * Carries a biometric server failure, a message and an optional ApiError, and writes it to and
 * reads it from Android Parcels. writeToParcel emits the message, a 0 or 1 presence flag and, if
 * present, the ApiError's own data, and the private constructor used by CREATOR reads them back in
 * that order. toBiometricError creates it from the service type of the same name, converting the
 * apiError with toApiError.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

/**
 * this class represents a biometric server error
 * @param message the specific error message
 * @param apiError the error as returned by the biometric API
 */
class BiometricServerError (val message:String,override val apiError: ApiError?):BiometricError(){
    companion object CREATOR : Parcelable.Creator<BiometricServerError> {
        override fun createFromParcel(parcel: Parcel): BiometricServerError {
            return BiometricServerError(parcel)
        }

        override fun newArray(size: Int): Array<BiometricServerError?> {
            return arrayOfNulls(size)
        }
    }

    // the api error is preceded by a presence flag (0 = absent, 1 = present)
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ApiError.CREATOR.createFromParcel(parcel)
    )


    override fun toString(): String {
        return "BiometricServerError(message=$message, apiError=$apiError)"
    }

    override fun describeContents(): Int {
        return 0;
    }
    /**
     * Two instances are equal when message and apiError both match, relying on ApiError's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiometricServerError) return false
        if (message != other.message) return false
        if (apiError != other.apiError) return false
        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (apiError?.hashCode() ?: 0)
        return result
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        val error = apiError
        if (error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The ApiError's data follows its flag directly, because ApiError.CREATOR reads it
            // from that position.
            error.writeToParcel(out, flags)
        }
    }
}
