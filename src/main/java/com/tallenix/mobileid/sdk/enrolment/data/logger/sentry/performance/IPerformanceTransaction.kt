/*
 * Contract for closing one open Sentry transaction, either successfully with optional tags or with
 * a failure status and cause.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger.sentry.performance

import io.sentry.SpanStatus

internal interface IPerformanceTransaction {

    fun finishTransactionWithSuccess(tags: Map<String, String>?)
    fun finishTransactionWithError(performanceError: SpanStatus, error: Throwable?)
}
