/*
 * Client-error case of TermsConditionsError, holding a message and an optional ApiError. It writes
 * itself to a Parcel in a fixed order, and CREATOR reads it back.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.termsConditions

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

data class TermsConditionsClientError(
    val message: String,
    val apiError: ApiError?
) : TermsConditionsError() {
    /**
     * The message is read with !!, so a null string in the parcel throws. A following 0 means
     * there is no ApiError, and any other value means ApiError's own fields come next.
     */
    constructor(parcel: Parcel) : this(
        message = parcel.readString()!!,
        apiError = parcel.readInt().let { if (it == 0) null else ApiError.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Writes the message, then a 0/1 presence marker, then the ApiError fields if present; this is
     * the order the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)

        @Suppress("IfThenToElvis")
        if (apiError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            apiError.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TermsConditionsClientError> {
        override fun createFromParcel(parcel: Parcel): TermsConditionsClientError =
            TermsConditionsClientError(parcel)

        override fun newArray(size: Int): Array<TermsConditionsClientError?> =
            arrayOfNulls(size)
    }
}
