/*
 * Adapts CameraX frames to ML Kit input, keeping each frame's rotation, and hands them to the
 * wrapped face-detection processor. The lifecycle calls pass straight through to that processor.
 */
package com.tallenix.mobileid.image_processor.face_detection

import android.annotation.SuppressLint
import android.media.Image
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.tallenix.mobileid.image_processor.IImageProcessor
import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations

internal class FaceDetectionImageAnalyzer(val imageProcessor: IImageProcessor<IFaceDetectionImageHandler>) :
    IFaceDetectionImageAnalyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage: Image = imageProxy.image ?: return
        val inputImage =
            InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        // The proxy is closed only when the processor signals completion, because CameraX holds
        // back further frames from this analyzer until the current one is closed.
        imageProcessor.process(inputImage) { imageProxy.close() }
    }

    override fun destroy() {
        imageProcessor.destroy()
    }

    override fun pause() {
        imageProcessor.pause()
    }

    override fun start(faceCaptureConfigurations: FaceCaptureConfigurations) {
        imageProcessor.start(faceCaptureConfigurations)
    }
}
