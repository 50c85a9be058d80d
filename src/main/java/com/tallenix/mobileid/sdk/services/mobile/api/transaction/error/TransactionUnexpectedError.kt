/*
 * Fallback that handleResponseFailure builds for any status code below 400, classed as
 * UNKNOWN_ERROR and carrying the message, cause and optional ApiError.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal data class TransactionUnexpectedError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?,
) : ServiceTransactionError(PerformanceError.UNKNOWN_ERROR, exception)
