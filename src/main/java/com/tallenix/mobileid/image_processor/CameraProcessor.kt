/*
 * Drives the camera for its holder. start builds a CameraInitializeRunnable, starts the face
 * analyzer, and schedules the runnable to bind the camera on the main executor once the provider
 * future completes. The activity, executor and preview view reach the runnable through the
 * callback interface this class implements. start must run before destroy, takePicture or
 * swapCamera, because each of them uses the runnable created in start.
 */
package com.tallenix.mobileid.image_processor

import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.tallenix.mobileid.image_processor.config.Camera
import com.tallenix.mobileid.image_processor.config.CameraConfig
import com.tallenix.mobileid.image_processor.face_detection.IFaceDetectionImageAnalyzer
import java.util.concurrent.Executor

internal class CameraProcessor(
    private val cameraConfig: CameraConfig,
    private val cameraProcessorHolder: ICameraProcessorHolder,
    private val imageAnalyzer: IFaceDetectionImageAnalyzer
): ICameraInitializeRunnableCallback {

    /**
     * Lazy, so the holder's activity is first read on use; this one main executor runs binding,
     * analysis and capture callbacks.
     */
    private val cameraExecutor by lazy { ContextCompat.getMainExecutor(cameraProcessorHolder.getActivity()) }
    /**
     * Reads the future of the current runnable. It must not be read before start assigns
     * cameraInitializerRunnable.
     */
    private val cameraProviderFuture get() = cameraInitializerRunnable.cameraProviderFuture
    private lateinit var cameraInitializerRunnable: CameraInitializeRunnable

    fun destroy() {
        imageAnalyzer.destroy()
        // Cancelling only stops a provider lookup that is still in progress. Use cases that are
        // already bound stay bound until the next run unbinds them.
        cameraProviderFuture.cancel(true)
    }

    override fun getActivity() = cameraProcessorHolder.getActivity()
    override fun getExecutor(): Executor = cameraExecutor
    override fun getPreviewView(): PreviewView  = cameraProcessorHolder.getPreviewView()

    fun pause() {
        imageAnalyzer.pause()
    }

    fun start(lifecycleOwner: LifecycleOwner) {
        cameraInitializerRunnable = CameraInitializeRunnable(cameraConfig, this, lifecycleOwner, imageAnalyzer)

        imageAnalyzer.start(cameraConfig.faceCaptureConfiguration)
        cameraProviderFuture.addListener(cameraInitializerRunnable, cameraExecutor)
    }

    /**
     * Flips the lens in the shared config object, which the new runnable reads. It then pauses and
     * destroys the analyzer before start creates a fresh runnable and starts the analyzer again.
     */
    fun swapCamera(lifecycleOwner: LifecycleOwner) {
        when (cameraConfig.camera) {
            Camera.FRONT -> cameraConfig.camera = Camera.BACK
            Camera.BACK -> cameraConfig.camera = Camera.FRONT
        }

        pause()
        destroy()

        start(lifecycleOwner)
    }

    fun takePicture(callback: ITakePicture) {
        cameraInitializerRunnable.takePicture(callback)
    }
}
