/*
 * Converts transaction errors in two steps. toEnrolmentError maps each service-layer error onto
 * the enrolment subtype of the same name, and toFeatureError flattens any enrolment
 * TransactionError into a FeatureError. Both when expressions return a value and have no else
 * branch, so adding a subtype to either hierarchy means adding a branch here before the code
 * compiles again.
 */
@file:JvmName("TransactionErrorKt")

package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.transaction.error

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.toApiError
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.ServiceTransactionError
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.TransactionCertificatePinningError as ServiceTransactionCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.TransactionClientError as ServiceTransactionClientError
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.TransactionServerError as ServiceTransactionServerError
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.TransactionUnexpectedError as ServiceTransactionUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.TransactionUnreachableError as ServiceTransactionUnreachableError

/**
 * The message is copied unchanged in every branch. For client, server and unexpected errors, the
 * service apiError is converted with toApiError only when present, so null stays null. The
 * enrolment pinning and unreachable types have no apiError field, so only their message carries
 * over.
 */
internal fun ServiceTransactionError.toEnrolmentError(): TransactionError {
    return when (this) {
        is ServiceTransactionClientError -> TransactionClientError(
            message = message,
            apiError = apiError?.toApiError(),
        )
        is ServiceTransactionServerError -> TransactionServerError(
            message = message,
            apiError = apiError?.toApiError(),
        )
        is ServiceTransactionUnexpectedError -> TransactionUnexpectedError(
            message = message,
            apiError = apiError?.toApiError(),
        )
        is ServiceTransactionCertificatePinningError -> TransactionCertificatePinningError(
            message = message,
        )
        is ServiceTransactionUnreachableError -> TransactionUnreachableError(
            message = message,
        )
    }
}

/**
 * The message becomes errorMessage. apiError is passed through for the three subtypes that hold
 * one; the pinning and unreachable branches omit it, leaving that value to FeatureError's
 * constructor.
 */
internal fun TransactionError.toFeatureError(): FeatureError {
    return when (this) {
        is TransactionClientError -> FeatureError(
            errorMessage = message,
            apiError = apiError,
        )
        is TransactionServerError -> FeatureError(
            errorMessage = message,
            apiError = apiError,
        )
        is TransactionUnexpectedError -> FeatureError(
            errorMessage = message,
            apiError = apiError,
        )
        is TransactionCertificatePinningError -> FeatureError(
            errorMessage = message,
        )
        is TransactionUnreachableError -> FeatureError(
            errorMessage = message,
        )
    }
}
