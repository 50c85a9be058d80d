package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError

/**
 * sealed class that represents an error for a specific biometric feature
 */
sealed class BiometricError : Parcelable {
    /**
     * property that is optional for each BiometricError, stating what the api/backend error was (if any)
     */

    open val apiError: ApiError? get() = null
}
