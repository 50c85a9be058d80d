/*
 * Wraps a certificate pinning failure for configurations, reporting FAILED_PRECONDITION to
 * performance tracking and keeping the message and the cause.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

data class ConfigurationsCertificatePinningError(
    private val message: String,
    override val exception: Throwable,
) : ServiceConfigurationsError(PerformanceError.FAILED_PRECONDITION, exception)
