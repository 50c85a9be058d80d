/*
 * A TermsConditionsError subtype whose only state is message, made Parcelable by hand:
 * writeToParcel stores that one string and CREATOR reads it back from the same position, so the
 * two must change together.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.termsConditions

import android.os.Parcel
import android.os.Parcelable

internal data class TermsConditionsUnreachableError(
    val message: String,

) : TermsConditionsError() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(message)
        }
    }

    companion object CREATOR : Parcelable.Creator<TermsConditionsUnreachableError> {
        override fun createFromParcel(parcel: Parcel): TermsConditionsUnreachableError {
            return with(parcel) {
                // The !! throws if the parcel holds a null string here; writeToParcel never writes
                // one because message is non-null.
                TermsConditionsUnreachableError(
                    message = readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<TermsConditionsUnreachableError?> {
            return arrayOfNulls(size)
        }
    }
}
