/*
 * Wraps an error message with an optional ApiError and an optional FeatureErrorCode so they can
 * travel through a Parcel, using the layout given in the class comment.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout: errorMessage, a 0/1 marker, then the ApiError fields written inline when the
 * marker is 1, then the code's name (null when there is none).
 */
data class FeatureError(
    val errorMessage: String,
    val apiError: ApiError? = null,
    val code: FeatureErrorCode? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
        if (apiError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ApiError writes its own fields straight into this parcel, so the reader must call
            // ApiError.CREATOR at exactly this point.
            apiError.writeToParcel(parcel, flags)
        }
        // The enum is stored by its constant name, and valueOf throws IllegalArgumentException
        // when a read name matches no constant.
        parcel.writeString(code?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeatureError> {
        override fun createFromParcel(parcel: Parcel): FeatureError {
            // The arguments are evaluated in order, which matches the write order: message, then
            // marker and ApiError, then code.
            return FeatureError(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ApiError.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()?.let { FeatureErrorCode.valueOf(it) },
            )
        }

        override fun newArray(size: Int): Array<FeatureError?> {
            return arrayOfNulls(size)
        }
    }
}
