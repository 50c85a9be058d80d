/*
 * Starts the face capture route: it clears the stored capture photo, wraps the parameters in an
 * SdkRoute.BiometricFaceCapture and passes it to the router along with the caller's result
 * launcher.
 */
package com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tallenix.mobileid.sdk.enrolment.common.utils.deletePhotoInInternalStorage
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute

class BiometricFaceCapture(private val router: IRouter): IBiometricFaceCapture {
    override fun capturePhoto(
        context: Context,
        params: BiometricFaceCaptureParameters,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        // This runs first on this fixed internal-storage path, so the removal finishes before the
        // capture route is started.
        deletePhotoInInternalStorage(context, "mobile_id_photos_sdk_enrolment/mobile_id_faceCapturePhoto")
        val biometricFaceCapture = SdkRoute.BiometricFaceCapture(params)
        router.startRoute(context, biometricFaceCapture, resultLauncher)
    }
}
