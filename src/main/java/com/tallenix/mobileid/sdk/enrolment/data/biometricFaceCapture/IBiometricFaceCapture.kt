/*
 * Declares how a face capture is started from a context, the capture options and the launcher that
 * receives the activity result.
 */
package com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface IBiometricFaceCapture {
    fun capturePhoto(context: Context, params: BiometricFaceCaptureParameters, resultLauncher: ActivityResultLauncher<Intent>)
}
