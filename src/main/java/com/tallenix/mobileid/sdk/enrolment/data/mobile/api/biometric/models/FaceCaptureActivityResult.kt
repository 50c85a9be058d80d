/*
 * Face capture outcome holding an optional success report and an optional error report, both null
 * by default.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models

data class FaceCaptureActivityResult(
    val faceCaptureReportSuccess: FaceCaptureReportSuccess? = null,
    val faceCaptureReportError: FaceCaptureReportError? = null,
) {
    /**
     * True whenever a success report exists, even if an error report is also set.
     */
    val success: Boolean
        get() = faceCaptureReportSuccess != null
}
