/*
 * Reports liveness photo-quality tests, listing the tests that were run and those that failed, and
 * parcels both lists in that order.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import android.os.Parcel
import android.os.Parcelable

data class LivenessFailedTests(
    val performedTests: List<String>,
    val failedTests: List<String>
): BiometricLivenessError() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(performedTests)
        out.writeStringList(failedTests)
    }

    companion object CREATOR: Parcelable.Creator<LivenessFailedTests> {
        override fun createFromParcel(parcel: Parcel): LivenessFailedTests {
            // createStringArrayList reads the lists back in write order. The !! relies on
            // writeStringList having received non-null lists, which the non-null properties
            // ensure.
            return LivenessFailedTests(
                performedTests = parcel.createStringArrayList()!!,
                failedTests = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<LivenessFailedTests?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
