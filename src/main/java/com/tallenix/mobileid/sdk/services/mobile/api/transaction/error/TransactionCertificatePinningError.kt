/*
 * Transaction failure with a message and cause, classed as FAILED_PRECONDITION, the same category
 * as TransactionClientError.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

internal data class TransactionCertificatePinningError(
    val message: String,
    override val exception: Throwable
) : ServiceTransactionError(PerformanceError.FAILED_PRECONDITION, exception)
