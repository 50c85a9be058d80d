/*
 * Parcelable twin of ValidationStatus that carries the three flags across an Android Parcel as one
 * int each. The Parcel constructor and writeToParcel must keep the same field order, and CREATOR
 * rebuilds instances on the receiving side.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor is internal, so code outside the module gets instances only from
 * ValidationStatus or from a Parcel.
 */
data class ValidationStatusParcelable internal constructor(
    val documentAuthenticated: Boolean,
    val livenessCheckPassed: Boolean,
    val biometryMatched: Boolean
) : Parcelable {
    /**
     * Reads three ints in the order writeToParcel writes them, and any nonzero value counts as
     * true.
     */
    constructor(parcel: Parcel) : this(
        documentAuthenticated = parcel.readInt() != 0,
        livenessCheckPassed = parcel.readInt() != 0,
        biometryMatched = parcel.readInt() != 0
    )

    internal fun toValidationStatus(): ValidationStatus =
        ValidationStatus(
            documentAuthenticated = documentAuthenticated,
            livenessCheckPassed = livenessCheckPassed,
            biometryMatched = biometryMatched
        )

    /**
     * Writes 1 or 0 per flag, in the same order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (documentAuthenticated) 1 else 0)
        parcel.writeInt(if (livenessCheckPassed) 1 else 0)
        parcel.writeInt(if (biometryMatched) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up the static CREATOR field to unparcel this type, which is why the companion
     * carries that name.
     */
    companion object CREATOR : Parcelable.Creator<ValidationStatusParcelable> {
        override fun createFromParcel(parcel: Parcel): ValidationStatusParcelable =
            ValidationStatusParcelable(parcel)

        override fun newArray(size: Int): Array<ValidationStatusParcelable?> =
            arrayOfNulls(size)
    }
}
