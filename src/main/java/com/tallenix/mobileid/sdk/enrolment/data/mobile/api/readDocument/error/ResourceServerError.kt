/*
 * Represents a server-side resource error that holds a message and an optional ApiError, and can
 * be parcelled.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.error

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

internal class ResourceServerError(
    val message: String,
    override val apiError: ApiError?
) : ReadDocumentResourcesError() {

    /**
     * The layout is message, then an int marker, then the ApiError written through its own
     * writeToParcel. A marker of 0 means there is no ApiError and nothing follows.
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
     * Instances match only when the other object is a ResourceServerError whose message and
     * apiError are both equal.
     */
    override fun equals(other: Any?) = when (other) {
        is ResourceServerError ->
            this.message == other.message &&
                this.apiError == other.apiError
        else -> false
    }

    /**
     * The hash follows the 31-multiplier pattern used for equals. With message hash h and a null
     * apiError, the result is 31*h.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (apiError?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "ResourceServerError(message=$message, apiError=$apiError)"

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<ResourceServerError> {
        /**
         * Fields are read in written order: message first, then the marker, then the ApiError only
         * when the marker is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): ResourceServerError {
            return ResourceServerError(
                message = parcel.readString()!!,
                apiError = if (parcel.readInt() == 0) null else ApiError.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResourceServerError?> {
            return arrayOfNulls(size)
        }
    }
}
