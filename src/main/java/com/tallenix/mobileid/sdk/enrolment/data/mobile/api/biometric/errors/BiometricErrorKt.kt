/*
 * Converts biometric errors from the service layer to this enrolment layer, and from there to
 * FeatureError. toBiometricError maps each service error subtype to its local namesake and
 * converts any apiError with toApiError. toFeatureError flattens a local error into a message and,
 * where the type has one, an ApiError. getMatchPayloadFromError serves only match validation
 * failures: it gives a JSON string for them and null for everything else.
 */
@file:JvmName("BiometricErrorKt")

package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.toApiError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricMatchValidationError

import org.json.JSONObject

/**
 * function that builds a JSON payload describing a failed biometric match, or null for any other error
 */
fun com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricError.getMatchPayloadFromError(): String? =
    if (this is BiometricMatchValidationError) {
        // For a match validation failure the result has the shape
        // {"type":"ERROR","error":<name>,"matchResult":{"threshold":…,"thresholdResult":…}}, with
        // the threshold values copied as given.
        val payload = JSONObject()
        payload.put("type", "ERROR")
        payload.put("error", this.error.error.name)
        // The match values sit in their own nested object rather than beside type and error.
        val matchResult = JSONObject()
        matchResult.put("threshold", this.error.threshold)
        matchResult.put("thresholdResult", this.error.thresholdResult)
        payload.put("matchResult", matchResult)
        payload.toString()
    } else {
        // Every other service error yields null, so callers must handle a missing payload.
        null
    }

/**
 * function that maps a service biometric error to a biometric error
 */
fun com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricError.toBiometricError():BiometricError =
    when (this) {
        is com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricUnreachableError -> BiometricUnreachableError(
            this.message
        )
        is com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricClientError -> BiometricClientError(
            this.message, this.apiError?.toApiError()
        )
        is com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricServerError -> BiometricServerError(
            this.message, this.apiError?.toApiError()
        )
        is com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricUnexpectedError -> BiometricUnexpectedError(
            this.message, this.apiError?.toApiError()
        )
        is com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricPermissionDenied -> BiometricPermissionDenied(
            this.message, this.apiError?.toApiError()
        )
        is com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricServerCertificatePinningError -> BiometricServerCertificatePinningError(
            this.message
        )
        is BiometricMatchValidationError -> {
            // The match validation details survive only as the nested error's toString text, so
            // the threshold values reach this layer as text, not as separate fields.
            BiometricMatchServiceError(this.error.toString())
        }

    }


/**
 * function that maps biometric error to biometric feature error
 */

fun BiometricError.toFeatureError(): FeatureError =
    when (this) {
        is BiometricUnreachableError -> FeatureError(this.message)
        is BiometricClientError -> FeatureError(this.message, this.apiError)
        is BiometricServerError -> FeatureError(this.message, this.apiError)
        is BiometricUnexpectedError -> FeatureError(this.message, this.apiError)
        is BiometricPermissionDenied -> FeatureError(this.message, this.apiError)
        is BiometricServerCertificatePinningError -> FeatureError(this.message)
        is BiometricMatchServiceError -> FeatureError(this.message)
    }
