/*
 * Holds a match service failure as a single message and moves it across Android Parcels by writing
 * and reading just that one string. toBiometricError builds it from a match validation error's
 * text, and toFeatureError turns it into a FeatureError without an ApiError.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import android.os.Parcel
import android.os.Parcelable

/**
 * this class represents a match service error
 * @param message the specific error message
 */
class BiometricMatchServiceError (val message:String):BiometricError(){
    override fun toString(): String {
        return "BiometricMatchServiceError(message=$message)"
    }

    override fun describeContents(): Int {
        return 0;
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiometricMatchServiceError) return false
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
    companion object CREATOR : Parcelable.Creator<BiometricMatchServiceError> {
        override fun createFromParcel(parcel: Parcel): BiometricMatchServiceError {
            return BiometricMatchServiceError(parcel)
        }

        override fun newArray(size: Int): Array<BiometricMatchServiceError?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the string written by writeToParcel; a null read throws through !!, so the parcel must
     * hold a non-null message.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )
}
