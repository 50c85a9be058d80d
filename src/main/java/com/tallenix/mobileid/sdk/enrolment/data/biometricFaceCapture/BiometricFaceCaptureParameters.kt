/*
 * Carries the face capture options (preview, error display, frame format and camera settings) as a
 * Parcelable that is written and read field by field in one fixed order.
 */
package com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture

import android.os.Parcel
import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.CameraConfig
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureFrameFormat

data class BiometricFaceCaptureParameters(
    val showPreview: Boolean,
    val showErrors: Boolean,
    val frameFormat: FaceCaptureFrameFormat,
    val cameraConfig: CameraConfig
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Booleans are stored as 1 or 0, and any nonzero int is read back as true.
            writeInt(if (showPreview) 1 else 0)
            writeInt(if (showErrors) 1 else 0)
            // The enum is stored by its name; on read, readString()!! throws if the value is null,
            // and valueOf throws if the name matches no FaceCaptureFrameFormat constant.
            writeString(frameFormat.name)
            writeParcelable(cameraConfig, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BiometricFaceCaptureParameters> = object : Parcelable.Creator<BiometricFaceCaptureParameters> {

            override fun createFromParcel(parcel: Parcel): BiometricFaceCaptureParameters {
                // Reads must follow the write order exactly; the class loader is passed so that
                // CameraConfig can be found.
                return BiometricFaceCaptureParameters(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    FaceCaptureFrameFormat.valueOf(parcel.readString()!!),
                    parcel.readParcelable(BiometricFaceCaptureParameters::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<BiometricFaceCaptureParameters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
