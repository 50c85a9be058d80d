/*
 * Successful face capture: its report plus the path to the captured image.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models

data class FaceCaptureReportSuccess(
    val faceCaptureReport: FaceCaptureReport,
    val faceCaptureImagePath: String,
)
