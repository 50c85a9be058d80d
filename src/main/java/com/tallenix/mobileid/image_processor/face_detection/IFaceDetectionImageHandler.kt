/*
 * Receives face-detection outcomes. onFacesDetected and onFinishProcess both get the ML Kit input
 * image, its faces and their ValidationReport, while noFaceDetected takes no arguments.
 */
package com.tallenix.mobileid.image_processor.face_detection

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face

interface IFaceDetectionImageHandler {
    fun onFacesDetected(
        inputImage: InputImage,
        validationReport: ValidationReport,
        faces: List<Face>
    )

    fun onFinishProcess(
        inputImage: InputImage,
        validationReport: ValidationReport,
        faces: List<Face>,
    )

    fun noFaceDetected()


}
