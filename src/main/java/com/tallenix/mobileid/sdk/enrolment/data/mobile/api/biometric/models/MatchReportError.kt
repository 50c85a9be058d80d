/*
 * Describes a failed match; by default the user did not cancel and terms were accepted, and
 * featureError has no default.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

data class MatchReportError(
    val userCanceled: Boolean = false,
    val termsAndConditionsAccepted: Boolean = true,
    val featureError: FeatureError?
)
