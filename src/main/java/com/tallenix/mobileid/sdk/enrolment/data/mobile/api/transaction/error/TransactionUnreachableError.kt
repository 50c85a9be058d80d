/*
 * A TransactionError subtype with only a message, so apiError stays the base class's null.
 * writeToParcel stores the one string, and CREATOR reads it back from the same position to rebuild
 * the object.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error

import android.os.Parcel
import android.os.Parcelable

internal data class TransactionUnreachableError(
    val message: String,

) : TransactionError() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(message)
        }
    }

    companion object CREATOR : Parcelable.Creator<TransactionUnreachableError> {
        override fun createFromParcel(parcel: Parcel): TransactionUnreachableError {
            // The !! throws on a null string; writeToParcel always writes the non-null message, so
            // a round trip is fine.
            return with(parcel) {
                TransactionUnreachableError(
                    message = readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<TransactionUnreachableError?> {
            return arrayOfNulls(size)
        }
    }
}
