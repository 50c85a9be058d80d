/*
 * Transaction failure that handleResponseFailure builds for status codes 400 through 499, classed
 * as FAILED_PRECONDITION and carrying the message, cause and optional ApiError.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal data class TransactionClientError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?,
) : ServiceTransactionError(PerformanceError.FAILED_PRECONDITION, exception)
