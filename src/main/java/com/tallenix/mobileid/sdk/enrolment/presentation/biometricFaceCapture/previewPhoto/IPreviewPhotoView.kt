/*
 * Callbacks the presenter uses to render either the stored photo or a placeholder, to unlock the
 * buttons once content is chosen, and to end the screen with a success report or an error result
 * code.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto

import android.graphics.Bitmap

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

interface IPreviewPhotoView {
    fun showPhoto(photo: Bitmap, report: FaceCaptureReport)
    fun showDefaultPhoto(processReport: FaceCaptureReport)
    fun enableButtons()
    fun finishWithSuccess(processReport: FaceCaptureReport)
    fun finishWithError(resultError: Int, featureError: FeatureError)
}
