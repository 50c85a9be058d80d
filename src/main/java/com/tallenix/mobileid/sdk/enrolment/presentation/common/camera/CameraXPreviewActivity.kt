/*
 * Abstract activity that obtains camera permission, binds a CameraX preview and an optional frame
 * analyzer to its own lifecycle, and releases them on pause and destroy. A subclass calls
 * onScreenCreated, which reports an existing grant at once or asks for permission; the answer
 * arrives in onRequestPermissionsResult, which may show a rationale overlay before reporting the
 * outcome. startCamera obtains the ProcessCameraProvider future and, on the main executor, binds
 * the preview and imageAnalysis for cameraSelector, passing each frame to the subclass analyzer.
 * pauseCamera and destroyCamera share cameraProvider and cameraProviderFuture with startCamera,
 * which decides from them whether to reuse or replace the future.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.common.InputImage
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.localisation.getLocalisationDelegate
import com.tallenix.mobileid.sdk.enrolment.presentation.common.setViewToWindow
import java.util.concurrent.Executor
import kotlin.properties.Delegates

@SuppressLint("UnsafeOptInUsageError")
abstract class CameraXPreviewActivity(initialCameraFacing: CameraSelector) : AppCompatActivity() {

    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * The main executor runs both the provider listener and the frame analyzer on the main thread.
     */
    private val executor: Executor by lazy { ContextCompat.getMainExecutor(this) }
    /**
     * One ImageAnalysis instance is reused across every bind; KEEP_ONLY_LATEST drops frames that
     * arrive while the analyzer is busy, and YUV_420_888 output suits InputImage.fromMediaImage.
     */
    private val imageAnalysis: ImageAnalysis by lazy {
        ImageAnalysis.Builder()
            .setTargetResolution(Size(640, 480))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
            .build()
    }

    /**
     * Set once the user answers the rationale overlay or startCamera runs; onResume then hides the
     * overlay.
     */
    private var rationalePermissionHandled = false

    /**
     * Requires [CameraProvider] reset whenever [CameraSelector] changes
     */
    @Suppress("CanBeParameter")
    val cameraSelector: CameraSelector by Delegates.observable(initialCameraFacing) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            pauseCamera()
            destroyCamera()
        }
    }

    /**
     * Inflated on the first denial that calls for a rationale and reused after that.
     */
    private var rationaleView: View? = null

    /**
     * Defines a view that holds a preview [ImageProxy]
     */
    abstract fun getPreviewView(): PreviewView?

    /**
     * Optional to deliver an [ImageAnalysis.Analyzer] to be plugged to camera provider
     */
    open fun getImageAnalyzer(): CameraXImageAnalyzer<*>? = null

    /**
     * Called when required permissions are granted
     */
    abstract fun cameraPermissionsGranted()

    /**
     * Called when required permissions are not granted
     */
    abstract fun cameraPermissionsNotGranted()

    override fun getDelegate(): AppCompatDelegate {
        return getLocalisationDelegate(this, super.getDelegate())
    }

    override fun onResume() {
        super.onResume()

        if (rationalePermissionHandled || (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            rationaleView?.let { setViewToWindow(it, false) }
        }
    }

    override fun onPause() {
        pauseCamera()

        super.onPause()
    }

    override fun onDestroy() {
        destroyCamera()

        super.onDestroy()
    }

    /**
     * Clears the analyzer and unbinds all use cases. cancel(false) affects only a future still
     * pending, so a completed future stays uncancelled and is reused by the next startCamera,
     * while a cancelled one is replaced.
     */
    private fun pauseCamera() {
        imageAnalysis.clearAnalyzer()
        cameraProviderFuture?.cancel(false)
        cameraProvider?.unbindAll()
    }

    /**
     * Clearing both fields makes the next startCamera request a new provider instance.
     */
    private fun destroyCamera() {
        cameraProvider?.shutdownAsync()
        cameraProvider = null
        cameraProviderFuture = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_CAMERA_CODE) {
            // An empty result array is ignored, so neither callback fires.
            when (grantResults.firstOrNull()) {
                null -> Unit
                PackageManager.PERMISSION_GRANTED -> cameraPermissionsGranted()
                else -> {
                    // If a rationale should be shown, the overlay offers a retry or giving up;
                    // otherwise the denial is reported straight away.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        if (rationaleView == null) {
                            rationaleView = LayoutInflater.from(this).inflate(R.layout.overlay_camera_rationale_sdk_enrolment, null)

                            // Retrying sends a new request, whose answer comes back through this
                            // same method.
                            rationaleView?.findViewById<Button>(R.id.btn_primary_feedback)?.setOnClickListener {
                                rationalePermissionHandled = true
                                rationaleView?.let { setViewToWindow(it, false) }
                                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA_CODE)
                            }

                            rationaleView?.findViewById<Button>(R.id.btn_secondary_feedback)?.setOnClickListener {
                                rationalePermissionHandled = true
                                rationaleView?.let { setViewToWindow(it, false) }
                                cameraPermissionsNotGranted()
                            }
                        }

                        // Shown again on every qualifying denial, including the listeners set on
                        // first inflation.
                        rationaleView?.let { setViewToWindow(it, true) }
                    } else {
                        cameraPermissionsNotGranted()
                    }
                }
            }
        } else {
            // Other request codes fall through to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Main entry point to be triggered when screen is loaded
     */
    fun onScreenCreated() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraPermissionsGranted()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA_CODE)
        }
    }

    /**
     * Triggers a camera setup and image processing starting point
     */
    @Synchronized
    open fun startCamera() {
        // Marking this as handled lets onResume hide the rationale overlay.
        rationalePermissionHandled = true
        // A pending or completed future is reused. A cancelled one is replaced.
        if (cameraProviderFuture == null || cameraProviderFuture?.isCancelled == true) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        }

        cameraProviderFuture?.let { future ->
            future.addListener({
                try {
                    // get throws if the future was cancelled or failed, and that is routed to
                    // onCameraSetupFailed.
                    val provider = future.get()
                    cameraProvider = provider
                    // A preview use case is built only when the subclass supplies a PreviewView.
                    val preview = getPreviewView()?.let {
                        Preview.Builder().build().apply { setSurfaceProvider(it.surfaceProvider) }
                    }
                    // The analyzer is attached only when the subclass supplies one, yet
                    // imageAnalysis is bound either way.
                    getImageAnalyzer()?.let { analyzer ->
                        imageAnalysis.setAnalyzer(executor) { imageProxy ->
                            val mediaImage = imageProxy.image
                            // A frame handed to process is not closed here, so process must close
                            // it; with KEEP_ONLY_LATEST no later frames arrive until it does.
                            if (mediaImage != null) {
                                analyzer.process(imageProxy, InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees))
                            } else {
                                imageProxy.close()
                            }
                        }
                    }
                    // listOfNotNull drops a missing preview, so the binding is either preview plus
                    // analysis or analysis alone, tied to this activity's lifecycle.
                    provider.bindToLifecycle(this, cameraSelector, *listOfNotNull<UseCase>(preview, imageAnalysis).toTypedArray())
                } catch (exception: Exception) {
                    // Any exception from get or bindToLifecycle is passed to the subclass.
                    onCameraSetupFailed(exception)
                }
            }, executor)
        }
    }

    /**
     * Camera setup error handler
     */
    abstract fun onCameraSetupFailed(error: Exception)

    /**
     * Stops image analyzer activity
     */
    fun stopAnalyzingImages() {
        // Only the analyzer is removed, and the use cases stay bound; a later startCamera sets an
        // analyzer again.
        imageAnalysis.clearAnalyzer()
    }

    companion object {
        /**
         * Request code that marks camera permission requests in onRequestPermissionsResult.
         */
        private const val PERMISSION_CAMERA_CODE = 200
    }
}
