/*
 * Holds the message of this subject error and moves it through an Android Parcel as one string,
 * with writeToParcel and createFromParcel matching field for field.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors

import android.os.Parcel
import android.os.Parcelable

data class SubjectUnreachableError(
    val message: String
) : SubjectError(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectUnreachableError> {
        override fun createFromParcel(parcel: Parcel): SubjectUnreachableError =
            SubjectUnreachableError(
                message = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<SubjectUnreachableError?> =
            arrayOfNulls(size)
    }

}
