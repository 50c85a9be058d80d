/*
 * Declares the presenter side of the face-capture screen. It attaches to and detaches from an
 * IFaceCaptureView, exposes the camera, analyser, mask and configuration values the view reads,
 * and receives the camera, picture and result callbacks.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations
import com.tallenix.mobileid.image_processor.face_detection.IFaceDetectionImageAnalyzer
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.overlay.FaceMaskParameters

interface IFaceCapturePresenter {
    fun bindView(view: IFaceCaptureView)
    fun unbind()
    fun startAnalyzer()
    fun startScreen()
    fun stopScreen()
    val frameParameters: FaceMaskParameters
    val initialFacing: CameraSelector
    fun onPictureTaken(image: ImageProxy)
    fun failedToTakePicture(exception: Exception)
    fun cameraPermissionDenied()
    fun onCameraSetupFailed()
    val faceDetectionImageAnalyzer: IFaceDetectionImageAnalyzer
    val faceCaptureConfigurations: FaceCaptureConfigurations
    fun enableCameraToggle(): Boolean
    fun onActivityResultRepeat()
    /**
     * Both lists are nullable here, while IFaceCaptureView.navigateToFailedTests takes non-null
     * lists, so an implementation that passes them on has to handle null first.
     */
    fun onActivityResultFailedTests(failedTests: ArrayList<String>?, performedTests: ArrayList<String>?)
    fun setBiometricFaceCaptureParameters(biometricFaceCaptureParameters: BiometricFaceCaptureParameters)
    fun onBack()
}
