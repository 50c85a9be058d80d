/*
 * Server-error case of TermsConditionsError, holding a message and an optional ApiError. Its
 * parcel layout is the message, an int presence marker, then ApiError's fields when present. The
 * Parcel constructor reads this same layout back.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.termsConditions

import android.os.Parcel
import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

data class TermsConditionsServerError(
    val message: String,
    val apiError: ApiError?
) : TermsConditionsError() {
    /**
     * A null message in the parcel throws because of !!. A marker of 0 gives a null ApiError, and
     * any other value makes ApiError.CREATOR read the next fields.
     */
    constructor(parcel: Parcel) : this(
        message = parcel.readString()!!,
        apiError = parcel.readInt().let { if (it == 0) null else ApiError.CREATOR.createFromParcel(parcel) }
    )

    /**
     * The 0/1 marker lets the reader tell a missing ApiError from a present one, so the order must
     * stay in step with the constructor.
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

    companion object CREATOR : Parcelable.Creator<TermsConditionsServerError> {
        override fun createFromParcel(parcel: Parcel): TermsConditionsServerError =
            TermsConditionsServerError(parcel)

        override fun newArray(size: Int): Array<TermsConditionsServerError?> =
            arrayOfNulls(size)
    }
}
