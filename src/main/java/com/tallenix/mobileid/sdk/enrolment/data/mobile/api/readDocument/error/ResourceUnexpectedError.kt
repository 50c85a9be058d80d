/*
 * Carries an unexpected read-document resource failure, made of a message and an optional
 * ApiError, and flattens it to a Parcel so it can travel in an Intent or Bundle. writeToParcel and
 * the Parcel constructor must keep the same field order, or reading back would misalign the data.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.error

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

data class ResourceUnexpectedError(
    val message: String,
    override val apiError: ApiError?
) : ReadDocumentResourcesError(), Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. The int flag decides whether
     * ApiError parcel data follows: 0 means none and gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ApiError.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Presence flag followed by the error's own parcel data
        val apiError = this.apiError
        if (apiError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            apiError.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceUnexpectedError> {
        override fun createFromParcel(parcel: Parcel): ResourceUnexpectedError {
            return ResourceUnexpectedError(parcel)
        }

        override fun newArray(size: Int): Array<ResourceUnexpectedError?> {
            return arrayOfNulls(size)
        }
    }
}
