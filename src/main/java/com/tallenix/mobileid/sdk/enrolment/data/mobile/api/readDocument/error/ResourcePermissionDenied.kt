/*
 * Represents a permission-denied resource error that holds a message and an optional ApiError, and
 * can be parcelled.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.error

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

internal class ResourcePermissionDenied(
    val message: String,
    override val apiError: ApiError?
) : ReadDocumentResourcesError() {

    /**
     * The message is written first, followed by a presence flag (0 for null, 1 otherwise) and then
     * the ApiError fields when present. The read side mirrors this order.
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
     * Equality requires the other object to be a ResourcePermissionDenied with an equal message
     * and an equal apiError.
     */
    override fun equals(other: Any?) = when (other) {
        is ResourcePermissionDenied ->
            this.message == other.message &&
                this.apiError == other.apiError
        else -> false
    }

    /**
     * This combines the two hashes as 31*message hash + apiError hash, using 0 for a null
     * apiError, for example 31*h + 0.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (apiError?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "ResourcePermissionDenied(message=$message, apiError=$apiError)"

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<ResourcePermissionDenied> {
        /**
         * The flag is read before the ApiError. A flag of 0 yields null without reading further,
         * and the `!!` throws if the message was written as null.
         */
        override fun createFromParcel(parcel: Parcel): ResourcePermissionDenied {
            return ResourcePermissionDenied(
                message = parcel.readString()!!,
                apiError = if (parcel.readInt() == 0) null else ApiError.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResourcePermissionDenied?> {
            return arrayOfNulls(size)
        }
    }
}
