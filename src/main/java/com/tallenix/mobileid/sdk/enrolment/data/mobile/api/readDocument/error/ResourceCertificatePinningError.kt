/*
 * Represents a certificate-pinning failure that holds only a message and can be parcelled across
 * Android components.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.error

import android.os.Parcel
import android.os.Parcelable

internal class ResourceCertificatePinningError(
    val message: String
) : ReadDocumentResourcesError() {

    /**
     * Only the message is written, and createFromParcel reads it back in the same single step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }

    override fun describeContents(): Int = 0

    /**
     * Equality and hashCode both depend only on message, which keeps them consistent for use in
     * sets and maps.
     */
    override fun equals(other: Any?) = when (other) {
        is ResourceCertificatePinningError ->
            this.message == other.message
        else -> false
    }

    override fun toString() = "ResourceCertificatePinningError(message=$message)"

    override fun hashCode(): Int = message.hashCode()

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<ResourceCertificatePinningError> {
        // The `!!` throws if the parcel holds a null string. writeToParcel always writes the
        // non-null message.
        override fun createFromParcel(parcel: Parcel): ResourceCertificatePinningError {
            return ResourceCertificatePinningError(
                message = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResourceCertificatePinningError?> {
            return arrayOfNulls(size)
        }
    }
}
