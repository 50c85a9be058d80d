/*
 * Holds a message and an optional ApiError for a subject error and packs both into an Android
 * Parcel. The writer emits the message, then an int flag, then the ApiError only when present, and
 * createFromParcel must read back in that same order or every later read shifts.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

data class SubjectServerError(
    val message: String,
    override val apiError: ApiError?
) : SubjectError(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A presence flag precedes the optional api error
        val apiError = this.apiError
        if (apiError == null) {
            // Zero marks a missing api error, so nothing more is written after the flag.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            apiError.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectServerError> {
        override fun createFromParcel(parcel: Parcel): SubjectServerError =
            SubjectServerError(
                message = parcel.readString()!!,
                apiError = if (parcel.readInt() == 0) null else ApiError.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<SubjectServerError?> =
            arrayOfNulls(size)
    }

}
