/*
 * Turns ML Kit faces and the image they came from into a ValidationReport of failed and passed
 * checks.
 */
package com.tallenix.mobileid.image_processor.face_detection

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face

interface IFacePositionValidator {
    fun validateFacePosition(faces: List<Face>, image: InputImage): ValidationReport
}
