/*
 * Runs the front camera preview for the face capture. Each analysed frame goes either to the
 * presenter's face detection or, once takePicture has raised the flag, to the presenter as the
 * picture itself. The presenter drives the screen through the IFaceCaptureView callbacks: mask
 * state, countdown text, the loading overlay, the failed tests screen and finishing with a file
 * path or error data. onCreate must inject, pass the parameters to the presenter and bind the view
 * before the mask reads the presenter's frame settings. The camera starts only after permission is
 * granted.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import com.google.mlkit.vision.common.InputImage
import com.tallenix.mobileid.image_processor.face_detection.FacePositionState
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.ICustomBiometricFaceCapture
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.overlay.FaceCaptureMask
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.common.camera.CameraXImageAnalyzer
import com.tallenix.mobileid.sdk.enrolment.presentation.common.camera.CameraXPreviewActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules.SdkRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.common.setViewToWindow
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.getView
import javax.inject.Inject

/**
 * Camera screen of the face capture: frames go to the presenter's face detection, the mask shows
 * whether the face is in position, and the picture is the next frame once the presenter asks for
 * it. Results go back to BiometricFaceCaptureActivity (request 202).
 */
class FaceCaptureCameraXActivity : CameraXPreviewActivity(CameraSelector.DEFAULT_FRONT_CAMERA), IFaceCaptureView {

    /**
     * Set by ISDKComponent.instance.inject in onCreate; reading router or presenter earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: IRouter

    @Inject
    lateinit var presenter: IFaceCapturePresenter

    /**
     * Built from the client's LoadingView class in injectCustomViews. While it is null, the
     * overlay and loading calls do nothing; onDestroy clears it.
     */
    private var loadingView: View? = null

    @Volatile
    private var pictureRequested = false

    private val frameAnalyzer = object : CameraXImageAnalyzer<Unit> {
        override fun setCallback(callback: Unit?) = Unit
        override fun start() = Unit
        override fun stop() = Unit
        override fun process(proxyImage: ImageProxy, inputImage: InputImage) {
            // The flag is cleared before the frame is handed over, so the next frame goes back to
            // face detection, and the picture frame itself skips detection.
            if (pictureRequested) {
                pictureRequested = false
                presenter.onPictureTaken(proxyImage)
            } else {
                presenter.faceDetectionImageAnalyzer.analyze(proxyImage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISDKComponent.instance.inject(this)
        router.animateTransition(this, Transition.ACTIVITY_ENTER)
        setContentView(R.layout.activity_face_capture_camera_x_sdk_enrolment)

        // The parameters extra is required: without it the !! throws before the presenter is
        // bound.
        presenter.setBiometricFaceCaptureParameters(
            intent.getParcelableExtra<BiometricFaceCaptureParameters>("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_PHOTO_CAPTURE_PARAMS_EXTRA_EXTRA")!!
        )
        presenter.bindView(this)
        // This runs after setBiometricFaceCaptureParameters and bindView, so the presenter already
        // holds its parameters when the mask is sized.
        findViewById<FaceCaptureMask>(R.id.face_capture_mask)
            .updateFaceCaptureFrame(presenter.frameParameters, presenter.faceCaptureConfigurations)
        // The camera itself starts from cameraPermissionsGranted.
        onScreenCreated()
    }

    override fun onDestroy() {
        // The presenter is stopped and unbound before the activity is torn down, and the loading
        // view reference is dropped.
        presenter.stopScreen()
        presenter.unbind()
        loadingView = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called, so back finishes the screen only through the presenter.
        presenter.onBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the failed tests screen is handled here. Code 200 (RESULT_REPEAT) goes to
        // onActivityResultRepeat, and any other code passes the failed and performed lists, which
        // are null when no data came back.
        if (requestCode == REQUEST_CODE_FAILED_TESTS) {
            when (resultCode) {
                200 -> presenter.onActivityResultRepeat()
                else -> presenter.onActivityResultFailedTests(
                    data?.getStringArrayListExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FAILED_TESTS_EXTRA"),
                    data?.getStringArrayListExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PERFORMED_TESTS_EXTRA")
                )
            }
        }
    }

    // MARK: - CameraXPreviewActivity

    override fun getPreviewView(): PreviewView? = findViewById(R.id.face_capture_preview_view)

    /**
     * The analyzer's setCallback, start and stop do nothing; it only routes frames.
     */
    override fun getImageAnalyzer(): CameraXImageAnalyzer<*> = frameAnalyzer

    override fun cameraPermissionsGranted() {
        // The presenter starts before the camera, so it is ready when the first frames arrive.
        presenter.startScreen()
        startCamera()
    }

    override fun cameraPermissionsNotGranted() {
        presenter.cameraPermissionDenied()
    }

    /**
     * The exception is not passed on; the presenter only learns that setup failed.
     */
    override fun onCameraSetupFailed(error: Exception) {
        presenter.onCameraSetupFailed()
    }

    // MARK: - IFaceCaptureView

    override fun onFacePositionOk() {
        findViewById<FaceCaptureMask>(R.id.face_capture_mask).onFacePositionOK()
    }

    override fun onFacePositionDefault() {
        // The default position shows on the mask as NO_FACE.
        findViewById<FaceCaptureMask>(R.id.face_capture_mask).onFacePositionError(FacePositionState.NO_FACE)
    }

    override fun onFacePositionError(position: FacePositionState) {
        findViewById<FaceCaptureMask>(R.id.face_capture_mask).onFacePositionError(position)
    }

    override fun onTimerStarted() {
        findViewById<TextView>(R.id.txt_face_capture_timer).visibility = View.VISIBLE
    }

    override fun onTimerProgress(secondsRemaining: Int) {
        findViewById<TextView>(R.id.txt_face_capture_timer).text = secondsRemaining.toString()
    }

    override fun onTimerCancelled() {
        findViewById<TextView>(R.id.txt_face_capture_timer).visibility = View.GONE
    }

    override fun injectCustomViews(loadingViewClazz: Class<out ICustomBiometricFaceCapture.LoadingView>) {
        loadingView = getView<View?>(this, loadingViewClazz)
    }

    override fun showLoadingOverlay(visible: Boolean) {
        loadingView?.let { setViewToWindow(it, visible) }
    }

    override fun takePicture() {
        // This only raises the flag; the picture is the next frame that process receives.
        pictureRequested = true
    }

    override fun finishWithSuccess(path: String) {
        // The result is set before finish so that BiometricFaceCaptureActivity receives the file
        // path.
        setResult(Activity.RESULT_OK, Intent().putExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FILENAME_EXTRA", path))
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        finish()
    }

    override fun finishWithError(resultCode: Int, faceCaptureErrorData: FaceCaptureErrorData) {
        setResult(resultCode, Intent().putExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA", faceCaptureErrorData))
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        finish()
    }

    override fun startCamera() {
        super.startCamera()
    }

    override fun onAnalyzingPicture() {
        (loadingView as? ICustomBiometricFaceCapture.LoadingView)?.onFaceProcessLoading()
    }

    override fun navigateToFailedTests(failedTests: List<String?>, performedTests: List<String?>) {
        // Null entries are dropped before routing; the answer returns to onActivityResult under
        // REQUEST_CODE_FAILED_TESTS.
        router.navigateForResult(
            this,
            SdkRoute.FaceCaptureFailedTests(failedTests.filterNotNull(), performedTests.filterNotNull()),
            REQUEST_CODE_FAILED_TESTS
        )
    }

    companion object {
        /**
         * This is a request code, compared only in onActivityResult and unrelated to result codes
         * of the same number.
         */
        private const val REQUEST_CODE_FAILED_TESTS = 204
    }
}
