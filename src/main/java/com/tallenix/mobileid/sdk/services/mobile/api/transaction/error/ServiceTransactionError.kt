/*
 * Base for transaction service failures, pairing a PerformanceError category with an exception
 * that subclasses provide.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.transaction.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

sealed class ServiceTransactionError(
    val performanceError: PerformanceError,
    exception: Throwable
) {
    abstract val exception: Throwable
}
