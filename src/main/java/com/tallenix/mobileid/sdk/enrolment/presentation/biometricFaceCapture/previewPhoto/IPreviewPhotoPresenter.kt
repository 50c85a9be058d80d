/*
 * Contract the preview screen drives: pass params and bind the view before startScreen, forward
 * continue or retry taps, and unbind when the screen is torn down.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto

import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReport

interface IPreviewPhotoPresenter {
    fun setParams(params: BiometricFaceCaptureParameters)
    fun startScreen(report: FaceCaptureReport)
    fun onRetry()
    fun onContinue()
    fun bindView(view: IPreviewPhotoView)
    fun unbind()
}
