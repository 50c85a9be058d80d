/*
 * Holds one face match outcome as a Parcelable so it can be passed between Android components: a
 * duration string, a matched flag, and optional algorithm and template strings. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models

import android.os.Parcel
import android.os.Parcelable

data class MatchReport(
    val matchDuration: String,
    val photosMatched: Boolean,
    val algorithm: String?,
    val referenceTemplate: String?,
    val candidateTemplate: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(matchDuration)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (photosMatched) 1 else 0)
        parcel.writeString(algorithm)
        parcel.writeString(referenceTemplate)
        parcel.writeString(candidateTemplate)
    }

    companion object CREATOR : Parcelable.Creator<MatchReport> {
        override fun createFromParcel(parcel: Parcel): MatchReport {
            // Reads the fields in the order they were written; matchDuration is non-null, so a
            // null value there throws.
            return MatchReport(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MatchReport?> {
            return arrayOfNulls(size)
        }
    }
}
