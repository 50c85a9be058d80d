/*
 * Represents a denied liveness permission with a message and an optional ApiError. writeToParcel
 * and CREATOR share one field order, so changing either one alone misreads the parcel.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

data class LivenessPermissionDenied(
    val message: String,
    override val apiError: ApiError?
) : BiometricLivenessError() {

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

    companion object CREATOR: Parcelable.Creator<LivenessPermissionDenied> {
        override fun createFromParcel(parcel: Parcel): LivenessPermissionDenied {
            // Named arguments make the read order visible: the message, then the int flag, where 0
            // means no ApiError and any other value reads a nested one.
            return LivenessPermissionDenied(
                message = parcel.readString()!!,
                apiError = if (parcel.readInt() == 0) null else ApiError.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LivenessPermissionDenied?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
