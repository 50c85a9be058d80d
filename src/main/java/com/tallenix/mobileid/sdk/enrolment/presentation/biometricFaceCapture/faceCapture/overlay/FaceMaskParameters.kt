/*
 * Carries the frame shape that FaceCaptureMask.updateFaceCaptureFrame copies into the overlay.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.overlay

import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureFrameFormat

data class FaceMaskParameters(
    val frameFormat: FaceCaptureFrameFormat
)
