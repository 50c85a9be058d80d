/*
 * Carries the X.509 certificates for the API connection as a Parcelable, with equality and hash
 * based on the list. Parceling writes the count and then each certificate as a Serializable, and
 * the creator reads that many back in the same order into a new mutable list.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api

import android.os.Parcel
import android.os.Parcelable

import java.security.cert.X509Certificate

class APISecurityConfig(
    val certificates: List<X509Certificate>
) : Parcelable {

    override fun toString(): String {
        return "APISecurityConfig(certificates=$certificates)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is APISecurityConfig) return false

        // List equality compares elements in order, so the same certificates in a different order
        // are not equal.
        if (certificates != other.certificates) return false

        return true
    }

    override fun hashCode(): Int {
        return certificates.hashCode()
    }

    class Creator : Parcelable.Creator<APISecurityConfig> {
        override fun createFromParcel(parcel: Parcel): APISecurityConfig =
            APISecurityConfig(
                MutableList(parcel.readInt()) { parcel.readSerializable() as X509Certificate }
            )

        override fun newArray(size: Int): Array<APISecurityConfig?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Count first, so the creator knows how many certificates to read back
        out.writeInt(certificates.size)
        certificates.forEach {
            out.writeSerializable(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<APISecurityConfig> = Creator()
    }
}
