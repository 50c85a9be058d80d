/*
 * Carries the FeatureError from a failed document read as a single value.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.models

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

data class ReadDocumentErrorData(
    val featureError: FeatureError
)
