/*
 * Wraps the FaceCaptureReport of a successful capture so it can be passed in a Parcel.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReport

data class FaceCaptureSuccessData(
    val faceCaptureReport: FaceCaptureReport
) : Parcelable {
    /**
     * parcelableCreator looks up the report's own CREATOR, so this read matches what writeToParcel
     * stores, which is the report's fields with no class name before them.
     */
    constructor(parcel: Parcel) : this(
        faceCaptureReport = parcelableCreator<FaceCaptureReport>().createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No class name is written, so the reader has to know the type in advance.
        faceCaptureReport.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FaceCaptureSuccessData> {
        override fun createFromParcel(parcel: Parcel): FaceCaptureSuccessData {
            return FaceCaptureSuccessData(parcel)
        }

        override fun newArray(size: Int): Array<FaceCaptureSuccessData?> {
            return arrayOfNulls(size)
        }
    }
}
