package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common

/**
 * The kind of a FeatureError built by the SDK itself rather than from a service's ApiError.
 */
enum class FeatureErrorCode {
    GENERAL_ERROR
}
