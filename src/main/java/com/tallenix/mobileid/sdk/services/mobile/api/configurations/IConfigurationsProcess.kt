/*
 * Contract for starting a configurations fetch that reports through IConfigurationsResult, and for
 * cancelling it.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations

import java.util.Date

internal interface IConfigurationsProcess {

    fun cancelConfigurationsRequest()
    fun getConfigurationsAsync(lastModified: Date?, callback: IConfigurationsResult)
}
