/*
 * Translates the SDK's own performance error codes into Sentry span statuses, matching each code
 * to the status of the same name, so a Sentry transaction can be finished with a status Sentry
 * understands.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger.extension

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

import io.sentry.SpanStatus

/**
 * The when is an expression with no else branch, so it must cover every PerformanceError value; a
 * new value fails compilation until it is mapped here.
 */
internal fun PerformanceError.toSentrySpanStatus() = when (this) {
    PerformanceError.ABORTED -> SpanStatus.ABORTED
    PerformanceError.ALREADY_EXISTS -> SpanStatus.ALREADY_EXISTS
    PerformanceError.CANCELLED -> SpanStatus.CANCELLED
    PerformanceError.DATA_LOSS -> SpanStatus.DATA_LOSS
    PerformanceError.DEADLINE_EXCEEDED -> SpanStatus.DEADLINE_EXCEEDED
    PerformanceError.FAILED_PRECONDITION -> SpanStatus.FAILED_PRECONDITION
    PerformanceError.INTERNAL_ERROR -> SpanStatus.INTERNAL_ERROR
    PerformanceError.INVALID_ARGUMENT -> SpanStatus.INVALID_ARGUMENT
    PerformanceError.NOT_FOUND -> SpanStatus.NOT_FOUND
    PerformanceError.OUT_OF_RANGE -> SpanStatus.OUT_OF_RANGE
    PerformanceError.PERMISSION_DENIED -> SpanStatus.PERMISSION_DENIED
    PerformanceError.RESOURCE_EXHAUSTED -> SpanStatus.RESOURCE_EXHAUSTED
    PerformanceError.UNAUTHENTICATED -> SpanStatus.UNAUTHENTICATED
    PerformanceError.UNAVAILABLE -> SpanStatus.UNAVAILABLE
    PerformanceError.UNIMPLEMENTED -> SpanStatus.UNIMPLEMENTED
    // UNKNOWN and UNKNOWN_ERROR stay separate and map to their own Sentry statuses rather than
    // being merged.
    PerformanceError.UNKNOWN -> SpanStatus.UNKNOWN
    PerformanceError.UNKNOWN_ERROR -> SpanStatus.UNKNOWN_ERROR
}
