/*
 * Catches the status codes below 400 in handleResponseFailure and reports UNKNOWN_ERROR; apiError
 * defaults to null, so callers without a parsed body may leave it out.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.error

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

data class ConfigurationsUnexpectedError(
    private val message: String,
    override val exception: Throwable,
    private val apiError: ApiError? = null,
) : ServiceConfigurationsError(PerformanceError.UNKNOWN_ERROR, exception)
