/*
 * Parcelable result of a successful face match, holding one MatchReport that is parcelled through
 * MatchReport's own write and CREATOR methods.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.model

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.MatchReport

data class FaceMatchSuccessData(
    val matchReport: MatchReport
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the report's fields straight into dest with no marker around them, so
     * createFromParcel must read them with MatchReport.CREATOR at the same parcel position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.matchReport.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<FaceMatchSuccessData> {
        override fun createFromParcel(parcel: Parcel): FaceMatchSuccessData {
            return FaceMatchSuccessData(
                MatchReport.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FaceMatchSuccessData?> {
            return arrayOfNulls(size)
        }
    }
}
