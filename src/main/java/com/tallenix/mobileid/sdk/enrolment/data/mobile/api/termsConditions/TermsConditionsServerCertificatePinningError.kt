/*
 * Certificate-pinning case of TermsConditionsError, holding only a message. Its parcel form is
 * that single string, written by writeToParcel and read back through CREATOR.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.termsConditions

import android.os.Parcel
import android.os.Parcelable

data class TermsConditionsServerCertificatePinningError(
    val message: String
) : TermsConditionsError() {
    /**
     * The message is read with !!, so a parcel holding a null string throws here.
     */
    constructor(parcel: Parcel) : this(
        message = parcel.readString()!!
    )

    /**
     * Writes only the message, which matches the single read in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TermsConditionsServerCertificatePinningError> {
        override fun createFromParcel(parcel: Parcel): TermsConditionsServerCertificatePinningError =
            TermsConditionsServerCertificatePinningError(parcel)

        override fun newArray(size: Int): Array<TermsConditionsServerCertificatePinningError?> =
            arrayOfNulls(size)
    }
}
