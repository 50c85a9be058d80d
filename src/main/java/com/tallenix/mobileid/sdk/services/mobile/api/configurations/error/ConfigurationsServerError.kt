/*
 * Built by handleResponseFailure for status codes of 500 and above, it reports INTERNAL_ERROR and
 * keeps the description, the cause and the optional ApiError body.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

data class ConfigurationsServerError(
    private val message: String,
    override val exception: Throwable,
    private val apiError: ApiError?,
) : ServiceConfigurationsError(PerformanceError.INTERNAL_ERROR, exception)
