/*
 * Wraps a message and an optional ApiError for this subject error and serializes them through an
 * Android Parcel. The parcel order is message, presence int, then the ApiError fields only when
 * the int is 1; the reader follows that order exactly, so changing one side alone breaks decoding.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

data class SubjectUnexpectedError(
    val message: String,
    override val apiError: ApiError?
) : SubjectError(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A presence flag precedes the optional api error
        val apiError = this.apiError
        if (apiError == null) {
            parcel.writeInt(0)
        } else {
            // One signals that the ApiError's own parcel data comes next.
            parcel.writeInt(1)
            apiError.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectUnexpectedError> {
        override fun createFromParcel(parcel: Parcel): SubjectUnexpectedError =
            SubjectUnexpectedError(
                message = parcel.readString()!!,
                apiError = if (parcel.readInt() == 0) null else ApiError.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<SubjectUnexpectedError?> =
            arrayOfNulls(size)
    }

}
