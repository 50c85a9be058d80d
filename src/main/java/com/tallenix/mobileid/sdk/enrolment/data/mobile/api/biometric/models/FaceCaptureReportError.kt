/*
 * Details of a failed face capture. The defaults mean no user cancellation, accepted terms, and no
 * feature error or test lists.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

data class FaceCaptureReportError(
    val userCanceled: Boolean = false,
    val termsAndConditionsAccepted: Boolean = true,
    val featureError: FeatureError? = null,
    val failedTests: List<String>? = null,
    val performedTests: List<String>? = null,
)
