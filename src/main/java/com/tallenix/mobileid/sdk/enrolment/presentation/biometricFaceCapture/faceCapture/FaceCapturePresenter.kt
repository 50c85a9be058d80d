/*
 * Runs a face capture screen by turning face detection results into position feedback, a picture
 * countdown and a final result. Live results from the image processor go into a state flow of face
 * positions; a collector on Main updates the view and starts or cancels the countdown, and when
 * the countdown ends a picture is taken. The taken picture goes to the frame analyzer. Its result
 * is cropped, mirrored, checked for blur, then stored and reported as success, or routed to a
 * failed-tests screen or an error finish. bindView and setBiometricFaceCaptureParameters must run
 * before startScreen, and stopScreen cancels every coroutine this presenter launched.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations
import com.tallenix.mobileid.image_processor.face_detection.FaceDetectionFrameProcessor
import com.tallenix.mobileid.image_processor.face_detection.FaceDetectionImageAnalyzer
import com.tallenix.mobileid.image_processor.face_detection.FaceDetectionImageProcessor
import com.tallenix.mobileid.image_processor.face_detection.FacePositionState
import com.tallenix.mobileid.image_processor.face_detection.IFaceDetectionImageAnalyzer
import com.tallenix.mobileid.image_processor.face_detection.IFaceDetectionImageHandler
import com.tallenix.mobileid.image_processor.face_detection.ValidationReport
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.IImageProcessor
import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.ConfigurationsFaceCapture
import com.tallenix.mobileid.sdk.enrolment.data.logger.BiometricFaceCaptureFaceDetectionDurationEvent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.overlay.FaceMaskParameters
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.timer.FaceCaptureTakePictureTimer
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.timer.IFaceCaptureTakePictureTimer
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.view.DefaultLoadingView
import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.toMillis

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Acts as the screen's presenter, the countdown's listener and the detection processors' callback,
 * and is its own coroutine scope, so work launched here ends with the presenter's job.
 */
@OptIn(FlowPreview::class)
internal class FaceCapturePresenter(
    private val imageProcessor: IImageProcessor,
    private val sdkConfigurations: ISdkConfigurations,
    private val performanceManager: IPerformanceManager,
    private val internalStorageReader: IInternalStorageReader,
    private val customViews: BiometricFaceCaptureCustomViews?,
    private val faceDetectionImageProcessor: FaceDetectionImageProcessor,
    private val faceDetectionFrameProcessor: FaceDetectionFrameProcessor,
    override val faceCaptureConfigurations: FaceCaptureConfigurations,
    dispatcher: CoroutineDispatcher,
) : IFaceCapturePresenter, IFaceCaptureTakePictureTimer, IFaceDetectionImageHandler,
    CoroutineScope {

    /**
     * Every view call uses a safe call, so callbacks that arrive after unbind are dropped.
     */
    private var view: IFaceCaptureView? = null

    /**
     * Becomes true once a taken picture's result is accepted. While it is true, live detection
     * results and later finish results are ignored. It is reset only by reportFailedTests.
     */
    private var isProcessing: Boolean = false
    /**
     * Holds the screen parameters. Reading them before setBiometricFaceCaptureParameters throws,
     * and reportFailedTests, frameParameters, initialFacing and enableCameraToggle all read them.
     */
    private lateinit var params: BiometricFaceCaptureParameters
    private val job: CompletableJob = Job()
    /**
     * Adds the dispatcher to the presenter's own job, so job.cancel() in stopScreen also stops the
     * position collector started in init.
     */
    override val coroutineContext: CoroutineContext = job + dispatcher
    private val biometricFaceCaptureFaceDetectionDurationEvent by lazy { BiometricFaceCaptureFaceDetectionDurationEvent() }
    /**
     * Holds the latest live failures. takePicture checks it so no picture is taken if the face
     * went out of position as the countdown ended.
     */
    private var facePositionErrors: List<FacePositionState> = emptyList()

    private val takePictureTimer by lazy {
        FaceCaptureTakePictureTimer(
            this@FaceCapturePresenter,
            2L
        )
    }

    /**
     * Exposed analyzer for live preview frames, backed by the image processor.
     */
    override val faceDetectionImageAnalyzer: IFaceDetectionImageAnalyzer by lazy {
        FaceDetectionImageAnalyzer(
            faceDetectionImageProcessor
        )
    }

    /**
     * Private analyzer backed by the frame processor, used only on the picture handed to
     * onPictureTaken.
     */
    private val faceDetectionFrameAnalyzer by lazy {
        FaceDetectionImageAnalyzer(
            faceDetectionFrameProcessor,
        )
    }

    private val mutableFacePositionFlow: MutableStateFlow<FacePosition>
    private val facePositionFlow: StateFlow<FacePosition>

    /**
     * FaceOk and NoFace are singletons, so the state flow already drops repeats of them. FaceError
     * is a plain class, so each new instance counts as a change.
     */
    sealed class FacePosition {
        object NoFace : FacePosition()
        object FaceOk : FacePosition()
        class FaceError(val facePositionState: FacePositionState) : FacePosition()
    }

    init {

        // Starts at NoFace, so the collector first puts the view in its default state.
        mutableFacePositionFlow = MutableStateFlow(FacePosition.NoFace)
        facePositionFlow = mutableFacePositionFlow

        // The collector lives for the presenter's lifetime and ends only when the job is
        // cancelled.
        launch {
            facePositionFlow
                // Consecutive errors with the same name count as one position
                .distinctUntilChanged { old, new ->
                    old is FacePosition.FaceError &&
                        new is FacePosition.FaceError &&
                        old.facePositionState.errorName == new.facePositionState.errorName
                }
                // Error feedback is delayed by the configured interval unless the countdown is running
                .debounce { facePosition ->
                    if (facePosition is FacePosition.FaceError && !takePictureTimer.isCountingDown())
                        // Falls back to a default ConfigurationsFaceCapture's interval when any
                        // level of the loaded configuration is null.
                        sdkConfigurations.configurations?.settings?.features?.biometricFaceCapture?.feedbackInterval?.toMillis()
                            ?: ConfigurationsFaceCapture().feedbackInterval.toMillis()
                    else 0L
                }
                .collect { facePosition ->
                    withContext(Dispatchers.Main) {
                        // Runs on Main because it touches the view and the timer.
                        when (facePosition) {
                            FacePosition.NoFace     -> view?.onFacePositionDefault()
                            FacePosition.FaceOk     -> {
                                // Checks the countdown first so repeated OK positions do not
                                // restart a countdown that is already running.
                                if (!takePictureTimer.isCountingDown()) {
                                    takePictureTimer.startCountdown()
                                }
                                view?.onFacePositionOk()
                            }

                            is FacePosition.FaceError -> {
                                // Any error that gets through stops a running countdown, so no
                                // picture is taken while the face is out of position.
                                if (takePictureTimer.isCountingDown()) {
                                    takePictureTimer.cancelCountdown()
                                }
                                view?.onFacePositionError(facePosition.facePositionState)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Closes the detection duration transaction before telling the view. Aborted by user maps to
     * CANCELLED and internal maps to ABORTED. Every other code here, such as failed tests, camera
     * denied, setup failed or take picture, maps to UNKNOWN.
     */
    private fun finishWithError(
        errorCode: Int,
        errorData: FaceCaptureErrorData,
        ex: Throwable? = null,
    ) {
        performanceManager.finishTransactionWithError(
            biometricFaceCaptureFaceDetectionDurationEvent,
            when (errorCode) {
                ERROR_ABORTED_BY_USER -> PerformanceError.CANCELLED
                ERROR_INTERNAL        -> PerformanceError.ABORTED
                else                  -> PerformanceError.UNKNOWN
            },
            ex,
        )
        view?.finishWithError(errorCode, errorData)
    }

    /**
     * Takes the presenter lock and resets isProcessing so live detection results count again, then
     * hides the loading overlay. With showErrors set, it opens the failed-tests screen; otherwise
     * it ends the flow. In both cases the performed tests are the names of every FacePositionState
     * value.
     */
    private fun reportFailedTests(failedTests: List<FacePositionState>) {
        synchronized(this@FaceCapturePresenter) {
            isProcessing = false
            view?.showLoadingOverlay(false)

            if (params.showErrors) {
                view?.navigateToFailedTests(
                    failedTests = failedTests.map { it.errorName },
                    performedTests = FacePositionState.values().map { it.errorName }
                )
            } else {
                finishWithError(
                    ERROR_PHOTO_FAILED_TESTS,
                    FaceCaptureErrorData(
                        FeatureError("Biometric Face Capture quality tests failed"),
                        performedTests = FacePositionState.values().map { it.errorName },
                        failedTests = failedTests.map { it.errorName }
                    )
                )
            }
        }
    }

    override fun bindView(view: IFaceCaptureView) {
        this.view = view
    }

    override fun unbind() {
        view = null
    }

    override fun setBiometricFaceCaptureParameters(params: BiometricFaceCaptureParameters) {
        this.params = params
    }

    override fun startScreen() {
        // Creates the transaction before the analyzers start, so any finish call has a transaction
        // to close.
        performanceManager.createTransaction(biometricFaceCaptureFaceDetectionDurationEvent)
        view?.injectCustomViews(
            customViews?.loadingView ?: DefaultLoadingView::class.java
        )

        startAnalyzer()
    }

    override fun stopScreen() {
        // Destroys both processors and then cancels the job. Pending saves or position updates
        // launched in this scope are cancelled with it.
        faceDetectionImageProcessor.destroy()
        faceDetectionFrameProcessor.destroy()
        job.cancel()
    }

    override fun failedToTakePicture(e: Exception) {
        // Builds the error text from the exception message, then its localized message, then a
        // fixed fallback when both are null.
        val message = "Camera permission denied by user | " + (e.message
            ?: e.localizedMessage
                ?: "Exception with no error message")

        finishWithError(
            ERROR_TAKE_PICTURE,
            FaceCaptureErrorData(FeatureError(message)), e
        )
    }

    override fun onTimerStart() {
        view?.onTimerStarted()
    }

    override fun onTimerProgress(timePassed: Long) {
        view?.onTimerProgress(timePassed.toInt())
    }

    /**
     * When the countdown ends, takePicture runs, which still checks the latest live failures
     * first.
     */
    override fun onTimerFinished() {
        takePicture()
    }

    override fun onTimerCancelled() {
        view?.onTimerCancelled()
    }

    override fun onFacesDetected(inputImage: InputImage, validationReport: ValidationReport, faces: List<Face>) {
        // Uses the same lock as onFinishProcess. While a taken picture is being processed, live
        // results cannot move the position feedback or the countdown.
        synchronized(this@FaceCapturePresenter) {
            if (!isProcessing) {
                onFaceDetectionResult(validationReport.failedTests)
            }
        }
    }

    override fun noFaceDetected() {
        view?.onFacePositionDefault()
    }

    override fun cameraPermissionDenied() {
        finishWithError(
            ERROR_CAMERA_DENIED,
            FaceCaptureErrorData(FeatureError("Camera permission denied by user"))
        )
    }

    /**
     * Registers this presenter as the callback of both processors before starting them, so no
     * early result is lost.
     */
    override fun startAnalyzer() {
        view?.onFacePositionDefault()
        faceDetectionImageProcessor.setCallback(this)
        faceDetectionFrameProcessor.setCallback(this)

        faceDetectionImageProcessor.start(faceCaptureConfigurations)
        faceDetectionFrameProcessor.start(faceCaptureConfigurations)
    }

    override fun onCameraSetupFailed() {
        finishWithError(
            ERROR_CAMERA_SETUP_FAILED,
            FaceCaptureErrorData(FeatureError("Camera setup failed"))
        )
    }

    override fun onActivityResultRepeat() {
        // Only restarts the camera. isProcessing was already reset by reportFailedTests before the
        // failed-tests screen opened.
        view?.startCamera()
    }

    override fun onBack() {
        finishWithError(
            ERROR_ABORTED_BY_USER, FaceCaptureErrorData(
                FeatureError("Face capture canceled by user")
            )
        )
    }

    override fun onActivityResultFailedTests(
        failedTests: ArrayList<String>?,
        performedTests: ArrayList<String>?
    ) {
        // Lists returned from the failed-tests screen may be null; they become empty lists.
        finishWithError(
            ERROR_PHOTO_FAILED_TESTS, FaceCaptureErrorData(
                FeatureError("Biometric Face Capture quality tests failed"),
                performedTests = performedTests?.toList() ?: emptyList(),
                failedTests = failedTests?.toList() ?: emptyList(),
            )
        )
    }

    override fun onPictureTaken(image: ImageProxy) {
        // Starts the frame analyzer with the same configuration each time a picture arrives. Its
        // processor was given this presenter as callback in startAnalyzer.
        faceDetectionFrameAnalyzer.start(faceCaptureConfigurations)
        faceDetectionFrameAnalyzer.analyze(image)
    }

    /**
     * Does nothing if live failures are present. Otherwise it shows the overlay, asks the view for
     * a picture and pauses live detection during capture.
     */
    fun takePicture() {
        if (facePositionErrors.isEmpty()) {
            view?.showLoadingOverlay(true)
            view?.takePicture()
            faceDetectionImageProcessor.pause()
        }
    }

    /**
     * Built from the screen parameters' frame format.
     */
    override val frameParameters: FaceMaskParameters
        get() {
            val threshold =
                sdkConfigurations.configurations?.settings?.features?.biometricFaceCapture?.minIntraOcularDistanceThreshold
                    ?: 0f

            return FaceMaskParameters(
                params.frameFormat
            )
        }
    override val initialFacing: CameraSelector
        get() = params.cameraConfig.defaultCamera

    override fun enableCameraToggle(): Boolean = params.cameraConfig.enableCameraToggle


    /**
     * Only the first result taken under the lock while not processing is handled; later ones are
     * skipped until reportFailedTests resets the flag. The detector's failures are copied so crop
     * and blur failures can be added. Only the first face is used, and with no face the detector's
     * own failures are reported.
     */
    override fun onFinishProcess(inputImage: InputImage, validationReport: ValidationReport, faces: List<Face>) {
        synchronized(this@FaceCapturePresenter) {
            if (!isProcessing) {
                view?.onAnalyzingPicture()

                isProcessing = true

                val failedTests = ArrayList(validationReport.failedTests)

                val face = faces.firstOrNull()


                if (face != null) {

                    val faceBitmap = imageProcessor.getFaceWithPadding(
                        faceBoundingBox = face.boundingBox,
                        imageBitmap = inputImage.bitmapInternal!!,
                    )

                    // The blur crop is made unless the configuration sets enablePreBlurAnalysis to
                    // false; a missing value leaves it on. It uses a multiplier of 1.0, unlike the
                    // default padding crop.
                    val preBlurBitmap =
                        if (!(sdkConfigurations.configurations?.settings?.features?.biometricFaceCapture?.enablePreBlurAnalysis
                                ?: true)) {
                            null
                        } else {
                            imageProcessor.getFaceWithPadding(
                                faceBoundingBox = face.boundingBox,
                                imageBitmap = inputImage.bitmapInternal!!,
                                multiplier = 1.0f,
                            )
                        }

                    // A failed crop is reported as CROP_FAILED, together with any detector
                    // failures, through reportFailedTests.
                    if (faceBitmap == null) {
                        failedTests.add(FacePositionState.CROP_FAILED)
                    }

                    if (faceBitmap != null) {

                        // Bitmap work runs off the lock on the presenter dispatcher. isProcessing
                        // stays true until this coroutine reports failures; on success it is never
                        // reset.
                        launch {

                            val mirroredBitmap = imageProcessor.mirrorInYAxis(faceBitmap)

                            // Recycles the cropped bitmap once it is mirrored; only the mirrored
                            // copy is used after this.
                            faceBitmap.recycle()

                            // Counts as not blurred when the blur crop was skipped. The acceptance
                            // level comes from the configuration, with 180 as the built-in
                            // default.
                            val isBlurred = preBlurBitmap?.let {
                                imageProcessor.isBlurred(
                                    preBlurBitmap,
                                    sdkConfigurations.configurations?.settings?.features?.biometricFaceCapture?.minBlurAcceptanceLevel
                                        ?: 180,
                                )
                            } ?: false

                            preBlurBitmap?.recycle()

                            if (isBlurred) {
                                failedTests.add(FacePositionState.IMAGE_BLURRED)
                            }

                            // Success needs an empty list after the crop and blur checks.
                            if (failedTests.isEmpty()) {
                                withContext(Dispatchers.Main) {

                                    // The save is launched on the presenter scope, so it runs on
                                    // the presenter's dispatcher. The success calls then switch
                                    // back to Main once the image is stored.
                                    this@FaceCapturePresenter.launch {

                                        internalStorageReader.storeImageOnStorage(
                                            coroutineContext,
                                            mirroredBitmap,
                                            BIOMETRIC_FACE_CAPTURE_PATH
                                        )

                                        withContext(Dispatchers.Main) {
                                            performanceManager.finishTransactionWithSuccess(biometricFaceCaptureFaceDetectionDurationEvent)
                                            view?.finishWithSuccess(BIOMETRIC_FACE_CAPTURE_PATH)
                                        }
                                    }
                                }
                            } else {
                                withContext(Dispatchers.Main) {

                                    reportFailedTests(failedTests)

                                }
                            }
                        }
                    } else {
                        reportFailedTests(failedTests)
                    }
                } else {
                    reportFailedTests(failedTests)
                }
            }
        }
    }

    /**
     * Stores the failures for takePicture and emits FaceOk when there are none. Otherwise it emits
     * the first failure only; for example, failures [A, B] become FaceError(A).
     */
    fun onFaceDetectionResult(facePositionErrors: List<FacePositionState>) {
        this.facePositionErrors = facePositionErrors
        launch {
            if (this@FaceCapturePresenter.facePositionErrors.isEmpty()) {
                mutableFacePositionFlow.emit(FacePosition.FaceOk)
            } else {
                mutableFacePositionFlow.emit(
                    FacePosition.FaceError(
                        this@FaceCapturePresenter.facePositionErrors.first()
                    )
                )
            }
        }
    }

    /**
     * Error codes passed to the view through finishWithError.
     */
    companion object {
        private const val ERROR_ABORTED_BY_USER = 0
        private const val ERROR_INTERNAL = 200
        private const val ERROR_PHOTO_FAILED_TESTS = 204
        private const val ERROR_CAMERA_DENIED = 206
        private const val ERROR_CAMERA_SETUP_FAILED = 210
        private const val ERROR_TAKE_PICTURE = 211
        /**
         * Each successful capture is stored under this same fixed path, which is also passed to
         * finishWithSuccess.
         */
        private const val BIOMETRIC_FACE_CAPTURE_PATH = "mobile_id_photos_sdk_enrolment/mobile_id_faceCapturePhoto"
    }
}
