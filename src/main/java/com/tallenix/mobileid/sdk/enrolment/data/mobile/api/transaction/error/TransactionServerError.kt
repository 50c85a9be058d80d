/*
 * A TransactionError subtype with a message and an optional ApiError, made Parcelable by hand. The
 * parcel layout is the message, an int presence flag, and then the ApiError fields only if one is
 * present. CREATOR has to consume the values in that same sequence.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

internal data class TransactionServerError(
    val message: String,
    override val apiError: ApiError?,

) : TransactionError() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(message)
            // Presence flag followed by the inline error body
            val error = apiError
            // A null apiError writes [message, 0]; a present one writes [message, 1] and then lets
            // ApiError append its own fields.
            if (error == null) {
                writeInt(0)
            } else {
                writeInt(1)
                error.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TransactionServerError> {
        override fun createFromParcel(parcel: Parcel): TransactionServerError {
            return with(parcel) {
                // A flag of 0 yields null, and anything else reads an ApiError body, so this must
                // stay in step with writeToParcel.
                TransactionServerError(
                    message = readString()!!,
                    apiError = if (readInt() == 0) null else ApiError.CREATOR.createFromParcel(this),
                )
            }
        }

        override fun newArray(size: Int): Array<TransactionServerError?> {
            return arrayOfNulls(size)
        }
    }
}
