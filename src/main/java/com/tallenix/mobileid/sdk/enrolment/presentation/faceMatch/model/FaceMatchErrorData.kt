/*
 * Wraps a FeatureError as the error payload of a face match.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.model

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

internal data class FaceMatchErrorData(
    val featureError: FeatureError
)
