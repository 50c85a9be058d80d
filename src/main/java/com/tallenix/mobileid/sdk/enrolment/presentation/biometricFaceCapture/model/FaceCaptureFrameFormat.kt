package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model

/**
 * An enum with possible formats for the frame that will appear on Screen for Face Capture Presentation.
 */
public enum class FaceCaptureFrameFormat {
    /**
     * Render a Square frame on the Face Capture Presentation
     */
    SQUARE,

    /**
     * Render an Oval frame
     */
    OVAL
}
