/*
 * Carries a single FeatureError as the questionnaire's error payload.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.model

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

data class QuestionnaireErrorData(
    val featureError: FeatureError
)
