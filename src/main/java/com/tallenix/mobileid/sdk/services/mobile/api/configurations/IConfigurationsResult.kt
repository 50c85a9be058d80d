/*
 * Defines the result type used across the configurations code, either a ConfigurationsResponse or
 * a ServiceConfigurationsError, and the callback interface the process uses to deliver it.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.error.ServiceConfigurationsError
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.response.ConfigurationsResponse

internal typealias ServiceConfigurationsResult = Result<ConfigurationsResponse, ServiceConfigurationsError>

internal interface IConfigurationsResult {

    fun onConfigurationsResponse(result: ServiceConfigurationsResult)
}
