/*
 * A Parcelable read-document resource error that holds only a message. writeToParcel writes that
 * single string, and the Parcel constructor reads it back.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.error

import android.os.Parcel
import android.os.Parcelable

data class ResourceUnreachableError(
    val message: String
) : ReadDocumentResourcesError(), Parcelable {
    /**
     * The !! throws if the parcel holds a null string, which writeToParcel never writes because
     * message is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceUnreachableError> {
        override fun createFromParcel(parcel: Parcel): ResourceUnreachableError {
            return ResourceUnreachableError(parcel)
        }

        override fun newArray(size: Int): Array<ResourceUnreachableError?> {
            return arrayOfNulls(size)
        }
    }
}
