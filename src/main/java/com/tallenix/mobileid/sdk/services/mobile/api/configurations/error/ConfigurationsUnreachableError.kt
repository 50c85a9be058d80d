/*
 * Represents a configurations failure reported as OUT_OF_RANGE, carrying only a message and the
 * cause, with no ApiError body.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

data class ConfigurationsUnreachableError(
    private val message: String,
    override val exception: Throwable,
) : ServiceConfigurationsError(PerformanceError.OUT_OF_RANGE, exception)
