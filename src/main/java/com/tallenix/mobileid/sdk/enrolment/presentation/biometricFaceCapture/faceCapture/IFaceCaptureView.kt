/*
 * Declares what a face-capture presenter can ask of its screen: position feedback, countdown
 * updates, a loading overlay, camera start, picture capture, and the final success, error or
 * failed-tests navigation.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture

import com.tallenix.mobileid.image_processor.face_detection.FacePositionState
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.ICustomBiometricFaceCapture
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureErrorData

interface IFaceCaptureView {
    fun onFacePositionOk()
    fun onFacePositionDefault()
    fun onTimerStarted()
    fun onTimerProgress(secondsRemaining: Int)
    fun onTimerCancelled()
    fun onFacePositionError(position: FacePositionState)
    fun injectCustomViews(loadingViewClazz: Class<out ICustomBiometricFaceCapture.LoadingView>)
    fun showLoadingOverlay(visible: Boolean)
    fun takePicture()
    /**
     * Success carries only a path string, while an error carries a result code together with
     * FaceCaptureErrorData.
     */
    fun finishWithSuccess(path: String)
    fun finishWithError(resultCode: Int, faceCaptureErrorData: FaceCaptureErrorData)
    fun startCamera()
    fun onAnalyzingPicture()
    fun navigateToFailedTests(failedTests: List<String?>, performedTests: List<String?>)
}
