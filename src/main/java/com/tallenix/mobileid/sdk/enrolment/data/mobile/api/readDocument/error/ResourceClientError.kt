/*
 * Represents a client-side resource error that holds a message and an optional ApiError, and can
 * be parcelled.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.error

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

internal class ResourceClientError(
    val message: String,
    override val apiError: ApiError?
) : ReadDocumentResourcesError() {

    /**
     * The parcel layout is the message, then a 0/1 flag, then the ApiError's own fields only when
     * the flag is 1. createFromParcel must read these in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        apiError.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Two instances are equal only when both message and apiError match, which relies on
     * ApiError's own equals.
     */
    override fun equals(other: Any?) = when (other) {
        is ResourceClientError ->
            this.message == other.message &&
                this.apiError == other.apiError
        else -> false
    }

    /**
     * A null apiError contributes 0, so an instance whose message hashes to h and whose apiError
     * is null gets 31*h.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (apiError?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "ResourceClientError(message=$message, apiError=$apiError)"

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<ResourceClientError> {
        /**
         * A flag of 0 restores a null apiError. Any other value makes ApiError.CREATOR consume the
         * fields that follow.
         */
        override fun createFromParcel(parcel: Parcel): ResourceClientError {
            return ResourceClientError(
                message = parcel.readString()!!,
                apiError = if (parcel.readInt() == 0) null else ApiError.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResourceClientError?> {
            return arrayOfNulls(size)
        }
    }
}
