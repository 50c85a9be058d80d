/*
 * Wraps the feature error reported when a subject operation fails.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject.model

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

data class SubjectErrorData(
    val featureError: FeatureError
)
