/*
 * Wraps the Base64 QR code string of a SubjectToken so it can travel in a Parcel. writeToParcel
 * stores the single string, Creator reads it back, and toSubjectToken returns the plain model.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable form of the Subject Token model.
 *
 * @param qrCodeBase64 QR code image, in Base64 format.
 */
data class SubjectTokenParcelable(
    val qrCodeBase64: String,
) : Parcelable {
    internal fun toSubjectToken(): SubjectToken {
        return SubjectToken(
            qrCodeBase64 = qrCodeBase64,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(qrCodeBase64)
    }

    class Creator : Parcelable.Creator<SubjectTokenParcelable> {
        override fun createFromParcel(parcel: Parcel): SubjectTokenParcelable {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return SubjectTokenParcelable(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubjectTokenParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubjectTokenParcelable> = Creator()
    }

}
