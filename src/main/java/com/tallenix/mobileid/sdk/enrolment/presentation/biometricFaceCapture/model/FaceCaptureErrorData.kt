/*
 * Holds a FeatureError from face capture together with the lists of test names that were performed
 * and that failed. It writes them into a Parcel in a fixed order so they can be rebuilt on the
 * other side.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

data class FaceCaptureErrorData(
    val featureError: FeatureError,
    val performedTests: List<String>? = null,
    val failedTests: List<String>? = null
): Parcelable {
    /**
     * Must read in the same order writeToParcel writes: the error first, then the performed tests,
     * then the failed tests. A list written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        featureError = FeatureError.CREATOR.createFromParcel(parcel),
        performedTests = parcel.createStringArrayList(),
        failedTests = parcel.createStringArrayList()
    )

    override fun toString(): String {
        return buildString {
            append("FaceCaptureErrorData(")
            append("featureError=$featureError, ")
            append("performedTests=$performedTests, ")
            append("failedTests=")
            append(failedTests)
            append(")")
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        featureError.writeToParcel(parcel, flags)
        parcel.writeStringList(performedTests)
        parcel.writeStringList(failedTests)
    }

    companion object CREATOR : Parcelable.Creator<FaceCaptureErrorData> {
        override fun createFromParcel(parcel: Parcel): FaceCaptureErrorData {
            return FaceCaptureErrorData(parcel)
        }

        override fun newArray(size: Int): Array<FaceCaptureErrorData?> {
            return arrayOfNulls(size)
        }
    }
}
