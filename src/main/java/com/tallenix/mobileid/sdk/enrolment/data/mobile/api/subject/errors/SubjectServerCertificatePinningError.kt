/*
 * Holds the message of a subject error and moves it through an Android Parcel as one string, so
 * writeToParcel and createFromParcel must keep the same single-field layout.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors

import android.os.Parcel
import android.os.Parcelable

data class SubjectServerCertificatePinningError(
    val message: String
) : SubjectError(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectServerCertificatePinningError> {
        override fun createFromParcel(parcel: Parcel): SubjectServerCertificatePinningError =
            SubjectServerCertificatePinningError(
                message = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<SubjectServerCertificatePinningError?> =
            arrayOfNulls(size)
    }

}
