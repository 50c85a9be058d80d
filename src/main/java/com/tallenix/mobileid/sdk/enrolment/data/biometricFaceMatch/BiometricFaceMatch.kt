/*
 * Prepares a face match by writing the candidate and reference bitmaps to image files obtained for
 * the CANDIDATE and REFERENCE storage types. It then hands a parcelable BiometricMatchSDK to the
 * router, and the router starts the match route with the caller's result launcher. That request
 * holds those file paths plus the template option and error flag. Both writes are called before
 * the route is started.
 */
package com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tallenix.mobileid.sdk.enrolment.data.storage.IFileManager
import com.tallenix.mobileid.sdk.enrolment.data.storage.image.IImageFileStorage
import com.tallenix.mobileid.sdk.enrolment.data.storage.image.ImageTypeStorage
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute

class BiometricFaceMatch(
    private val router: IRouter,
    private val imageFileStorage: IImageFileStorage,
    private val fileManager: IFileManager
) : IBiometricFaceMatch {

    override fun startFaceMatch(
        context: Context,
        params: BiometricMatchParameters,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        val candidateFile = imageFileStorage.getFileFromImageType(
            context,
            ImageTypeStorage.CANDIDATE
        )
        fileManager.storeImageToFile(
            image = params.candidate,
            file = candidateFile
        )

        val referenceFile = imageFileStorage.getFileFromImageType(
            context,
            ImageTypeStorage.REFERENCE
        )
        fileManager.storeImageToFile(
            image = params.reference,
            file = referenceFile
        )

        // The route argument carries file paths rather than the bitmaps themselves, so the
        // parcelled data is only strings, a template option and a flag.
        val biometricMatch = BiometricMatchSDK(
            candidatePath = candidateFile.path,
            referencePath = referenceFile.path,
            templateOption = params.templateOption,
            showErrors = params.showErrors
        )
        router.startRoute(context, SdkRoute.BiometricFaceMatch(biometricMatch), resultLauncher)
    }
}
