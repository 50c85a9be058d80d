/*
 * Contract for loading configurations through a callback, dropping a waiting callback and
 * cancelling the service request.
 */
package com.tallenix.mobileid.sdk.enrolment.data.configurations

import com.tallenix.mobileid.sdk.enrolment.data.configurations.ConfigurationsManager.ConfigurationsManagerCallback

interface IConfigurationsManager {

    fun cancel()

    fun loadConfigurations(onConfigurationsReady: ConfigurationsManagerCallback)

    fun removeCallback(callback: ConfigurationsManagerCallback)
}
