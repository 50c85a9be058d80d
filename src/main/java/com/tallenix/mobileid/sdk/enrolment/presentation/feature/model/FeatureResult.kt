/*
 * Pairs a FeatureLog with optional success or error data, both null by default.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.feature.model

/**
 * The out variance lets, for example, a FeatureResult<String, E> be used where a
 * FeatureResult<Any, E> is expected.
 */
data class FeatureResult<out SUCCESS, out ERROR>(
    val featureLog: FeatureLog,
    val errorData: ERROR? = null,
    val successData: SUCCESS? = null,
)
