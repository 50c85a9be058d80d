/*
 * Binds a front or back camera to a lifecycle with three CameraX use cases: a preview drawn into
 * the callback's PreviewView, still capture, and frame analysis fed to the face detection
 * analyzer. The provider future is requested as soon as the object is built, and CameraProcessor
 * registers run as that future's listener. Still pictures work only after run has built the
 * capture use case. Capture results go to the caller's ITakePicture on the executor the callback
 * supplies.
 */
package com.tallenix.mobileid.image_processor

import android.annotation.SuppressLint
import android.util.Log
import android.util.Size
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.tallenix.mobileid.image_processor.config.Camera
import com.tallenix.mobileid.image_processor.config.CameraConfig
import com.tallenix.mobileid.image_processor.face_detection.IFaceDetectionImageAnalyzer

internal class CameraInitializeRunnable(
    private val cameraConfig: CameraConfig,
    private val cameraInitializeRunnableCallback: ICameraInitializeRunnableCallback,
    private val lifecycleOwner: LifecycleOwner,
    private val imageAnalyzer: IFaceDetectionImageAnalyzer
): Runnable {

    /**
     * Public so the owner can attach run as a listener and cancel the lookup; getInstance is
     * called with the activity at construction time.
     */
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
        ProcessCameraProvider.getInstance(cameraInitializeRunnableCallback.getActivity())
    private var imageCapture: ImageCapture? = null
    /**
     * Lazy, so the config is first read inside run. KEEP_ONLY_LATEST drops frames that arrive
     * while the analyzer is busy, so frames never queue up. The target size uses the stream width
     * and height, which are separate from the still-image size used below.
     */
    private val imageAnalysis by lazy { ImageAnalysis.Builder()
        .setTargetResolution(Size(
            cameraConfig.faceCaptureConfiguration.streamResolutionWidth,
            cameraConfig.faceCaptureConfiguration.streamResolutionHeight)
        )
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
    }

    @SuppressLint("RestrictedApi")
    override fun run() {

        // get blocks until the provider is ready; when run is called as the future's listener, it
        // returns at once.
        val cameraProvider = cameraProviderFuture.get()

        val preview = Preview.Builder()
            .build()
            .also { it.setSurfaceProvider(cameraInitializeRunnableCallback.getPreviewView().surfaceProvider) }


        // Stays null until run reaches this point, so a takePicture call before then does nothing.
        // Stills are capped at the configured image width and height, with a 4:3 target ratio.
        imageCapture = ImageCapture.Builder()
            .setFlashMode(ImageCapture.FLASH_MODE_OFF)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setMaxResolution(Size(
                cameraConfig.faceCaptureConfiguration.imageResolutionWidth,
                cameraConfig.faceCaptureConfiguration.imageResolutionHeight)
            )
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()

        // Maps the configured lens to a CameraX lens-facing constant; the when covers both Camera
        // values, so no else branch is needed.
        val camera = when (cameraConfig.camera) {
            Camera.FRONT -> CameraSelector.LENS_FACING_FRONT
            Camera.BACK -> CameraSelector.LENS_FACING_BACK
        }

        val cameraSelector = CameraSelector
            .Builder()
            .requireLensFacing(camera)
            .build()

        // Analysis callbacks run on the executor the callback supplies, which CameraProcessor sets
        // to the main executor.
        imageAnalysis.setAnalyzer(cameraInitializeRunnableCallback.getExecutor(), imageAnalyzer)

        try {
            // Unbinding first clears use cases left from an earlier bind, such as before a camera
            // swap, so the new selector can take the camera. A failed bind is only logged: no
            // camera runs and the caller gets no error.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis,
            )

        } catch(e: Exception) {
            Log.e("ERROR", "Use case binding failed", e)
        }
    }

    /**
     * Ignores the request while imageCapture is still null. On success the ImageProxy is passed
     * on, and the receiver must close it to release the frame. On failure the capture exception is
     * passed through unchanged.
     */
    fun takePicture(callback: ITakePicture) {
        imageCapture?.let{
            it.takePicture(cameraInitializeRunnableCallback.getExecutor(), object: ImageCapture.OnImageCapturedCallback() {
                @SuppressLint("UnsafeOptInUsageError")
                override fun onCaptureSuccess(image: ImageProxy) {
                    callback.onPictureTaken(image)
                }

                override fun onError(exception: ImageCaptureException) {
                    callback.onErrorTakingPicture(exception)
                }
            })
        }
    }
}
