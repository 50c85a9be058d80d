/*
 * Match outcome holding an optional success report and an optional error report.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models

data class MatchActivityResult(
    val matchReportSuccess: MatchReport? = null,
    val matchReportError: MatchReportError? = null,
) {
    /**
     * True only when a success report is present, regardless of the error report.
     */
    val success: Boolean
        get() = matchReportSuccess != null
}
