/*
 * Runs ML Kit face detection on frames and reports each frame, its position verdict and the faces
 * to the registered handler through onFinishProcess. start builds the detector and a validator
 * from the capture configuration. pause closes the detector, and process then does nothing until
 * start runs again.
 */
package com.tallenix.mobileid.image_processor.face_detection

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.tallenix.mobileid.image_processor.BaseImageProcessor
import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations

class FaceDetectionFrameProcessor(faceDetectionOptions: FaceDetectorOptions) :
    BaseImageProcessor<IFaceDetectionImageHandler>() {

    private var faceDetector: FaceDetector? = null
    private val faceDetectorOptions: FaceDetectorOptions = faceDetectionOptions
    private lateinit var facePositionValidator: FacePositionValidator

    override fun pause() {
        synchronized(this) {
            faceDetector?.close()
            faceDetector = null
        }
    }

    override fun process(image: InputImage, onProcessed: ()->Unit) {
        // The null-safe chain skips detection entirely while no detector exists. When a detector
        // exists, onProcessed fires from the complete listener after either success or failure.
        faceDetector?.process(image)
            ?.addOnSuccessListener { faces ->
                // Checks if the image is of an acceptable quality.
                val result = facePositionValidator.validateFacePosition(faces, image)
                // getCallback can return null, and then the computed verdict is not delivered to
                // anyone.
                getCallback()?.onFinishProcess(image, result, faces)
            }
            ?.addOnFailureListener {
            }?.addOnCompleteListener { onProcessed() }
    }

    override fun start(faceCaptureConfigurations: FaceCaptureConfigurations) {
        synchronized(this) {
            faceDetector = FaceDetection.getClient(faceDetectorOptions)
            facePositionValidator = FacePositionValidator(faceCaptureConfigurations)
        }
    }
}
