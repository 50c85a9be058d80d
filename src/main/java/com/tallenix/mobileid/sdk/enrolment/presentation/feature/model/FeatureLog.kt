/*
 * Holds one log entry for a feature: a level, a name, a numeric code and a description, with an
 * optional payload and an optional message for the client app.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.feature.model

import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogLevel

data class FeatureLog(
    val clientAppErrorMessage: String? = null,
    val logLevel: LogLevel,
    val logName: String,
    val logCode: Int,
    val logDescription: String,
    val logPayload: String? = null,
)
