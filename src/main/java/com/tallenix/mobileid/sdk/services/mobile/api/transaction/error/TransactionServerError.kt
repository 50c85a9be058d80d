/*
 * Transaction failure that handleResponseFailure builds for status codes 500 and above, classed as
 * INTERNAL_ERROR and carrying the message, cause and optional ApiError.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

internal data class TransactionServerError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?,
) : ServiceTransactionError(PerformanceError.INTERNAL_ERROR, exception)
