package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

/**
 * Sealed class that represents an error for a specific biometric Liveness feature
 */
sealed class BiometricLivenessError : Parcelable {
    /**
     * property that is optional for each BiometricLivenessError, stating what the api/backend error was (if any)
     */
    open val apiError: ApiError? get() = null
}
