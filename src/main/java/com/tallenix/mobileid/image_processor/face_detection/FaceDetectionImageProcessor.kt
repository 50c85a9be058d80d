/*
 * Runs ML Kit face detection on a frame, checks the faces with a FacePositionValidator built from
 * the capture configuration, and passes image, verdict and faces to the registered handler. start
 * creates the detector and validator together under the object's lock. pause closes and clears the
 * detector, so later frames skip detection until start is called again.
 */
package com.tallenix.mobileid.image_processor.face_detection

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.tallenix.mobileid.image_processor.BaseImageProcessor
import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations

class FaceDetectionImageProcessor(faceDetectionOptions: FaceDetectorOptions) :
    BaseImageProcessor<IFaceDetectionImageHandler>() {

    private var faceDetector: FaceDetector? = null
    private val faceDetectorOptions: FaceDetectorOptions = faceDetectionOptions
    /**
     * This is read only in the success listener, which exists only after start has set both the
     * detector and this validator.
     */
    private lateinit var facePositionValidator: FacePositionValidator

    override fun pause() {
        synchronized(this) {
            faceDetector?.close()
            faceDetector = null
        }
    }

    /**
     * The handler is told through onFacesDetected. onProcessed fires after success or failure, and
     * at once when no detector exists.
     */
    override fun process(image: InputImage, onProcessed: ()->Unit) {
        // The trailing elvis applies to the whole chain, and the chain is null only when
        // faceDetector is null.
        faceDetector?.process(image)
            ?.addOnSuccessListener { faces ->
                // Checks if the image is of an acceptable quality.
                val result = facePositionValidator.validateFacePosition(faces, image)
                getCallback()?.onFacesDetected(image, result, faces)
            }
            ?.addOnFailureListener {
            }?.addOnCompleteListener { onProcessed() }
            ?: onProcessed()
    }

    override fun start(faceCaptureConfigurations: FaceCaptureConfigurations) {
        synchronized(this) {
            faceDetector = FaceDetection.getClient(faceDetectorOptions)
            facePositionValidator = FacePositionValidator(faceCaptureConfigurations)
        }
    }
}
