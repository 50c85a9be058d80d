/*
 * Transaction failure with only a message and cause, no ApiError, classed under the OUT_OF_RANGE
 * category.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

internal data class TransactionUnreachableError(
    val message: String,
    override val exception: Throwable,
) : ServiceTransactionError(PerformanceError.OUT_OF_RANGE, exception)
