package com.tallenix.mobileid.sdk.core.performance

/**
 * The outcome category a performance transaction finishes with; each maps onto the span status of
 * the same name (PerformanceExtensions.toSentrySpanStatus).
 */
enum class PerformanceError {
    ABORTED,
    ALREADY_EXISTS,
    CANCELLED,
    DATA_LOSS,
    DEADLINE_EXCEEDED,
    FAILED_PRECONDITION,
    INTERNAL_ERROR,
    INVALID_ARGUMENT,
    NOT_FOUND,
    OUT_OF_RANGE,
    PERMISSION_DENIED,
    RESOURCE_EXHAUSTED,
    UNAUTHENTICATED,
    UNAVAILABLE,
    UNIMPLEMENTED,
    UNKNOWN,
    UNKNOWN_ERROR,
}
