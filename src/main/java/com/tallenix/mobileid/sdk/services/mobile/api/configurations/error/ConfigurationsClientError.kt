/*
 * Built by handleResponseFailure for status codes 400 to 499, it reports FAILED_PRECONDITION and
 * keeps the description, the cause and the optional ApiError body.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

data class ConfigurationsClientError(
    private val message: String,
    override val exception: Throwable,
    private val apiError: ApiError?,
) : ServiceConfigurationsError(PerformanceError.FAILED_PRECONDITION, exception)
