/*
 * Carries whether the camera may be switched and which camera to start with, and flattens both
 * into a Parcel as two bytes.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model

import android.os.Parcel
import android.os.Parcelable
import androidx.camera.core.CameraSelector

data class CameraConfig(
    val enableCameraToggle: Boolean,
    val defaultCamera: CameraSelector
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, with the toggle byte first and then the camera
     * byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        if (parcel.readByte() == 1.toByte()) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (enableCameraToggle) 1 else 0)
        // Only DEFAULT_FRONT_CAMERA is written as 1, so any other selector becomes 0 and is read
        // back as DEFAULT_BACK_CAMERA.
        parcel.writeByte(if (defaultCamera == CameraSelector.DEFAULT_FRONT_CAMERA) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraConfig> {
        override fun createFromParcel(parcel: Parcel): CameraConfig {
            return CameraConfig(parcel)
        }

        override fun newArray(size: Int): Array<CameraConfig?> {
            return arrayOfNulls(size)
        }
    }
}
