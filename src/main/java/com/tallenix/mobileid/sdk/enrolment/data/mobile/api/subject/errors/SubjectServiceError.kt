/*
 * Holds the message of a subject service error and writes it to an Android Parcel as one string,
 * which createFromParcel reads back.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors

import android.os.Parcel
import android.os.Parcelable

data class SubjectServiceError(
    val message: String
) : SubjectError(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectServiceError> {
        override fun createFromParcel(parcel: Parcel): SubjectServiceError =
            SubjectServiceError(
                message = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<SubjectServiceError?> =
            arrayOfNulls(size)
    }

}
