/*
 * Sealed root of the configurations errors, so a when over its subclasses is exhaustive; every
 * subclass must supply exception.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

sealed class ServiceConfigurationsError(
    val performanceError: PerformanceError,
    exception: Throwable,
) {
    abstract val exception: Throwable
}
