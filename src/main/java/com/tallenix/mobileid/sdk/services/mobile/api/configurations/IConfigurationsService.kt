/*
 * Public contract for fetching configurations, where the result arrives through a plain function
 * type instead of a listener interface.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations

import java.util.Date

internal typealias ServiceConfigurationsCompletion = (ServiceConfigurationsResult) -> Unit

interface IConfigurationsService {

    fun cancelConfigurationsRequest()
    fun getConfigurationsAsync(lastModified: Date?, callback: ServiceConfigurationsCompletion)
}
