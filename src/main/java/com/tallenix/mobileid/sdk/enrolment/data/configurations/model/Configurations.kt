/*
 * Holds the enrolment configuration: a feature permission list and nested settings. Built without
 * arguments, it has an empty list and all-default settings.
 */
package com.tallenix.mobileid.sdk.enrolment.data.configurations.model

import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.response.ConfigurationsResponse

data class Configurations(
    val permissions: List<Feature> = listOf(),
    val settings: ConfigurationsSettings = ConfigurationsSettings()
) {
    companion object {
        /**
         * Passes permissions through unchanged and converts settings through the
         * ConfigurationsSettings mapper chain.
         */
        fun fromApiConfigurations(response: ConfigurationsResponse): Configurations {
            return Configurations(
                permissions = response.permissions,
                settings = ConfigurationsSettings.fromApiConfigurationSettings(response.settings)
            )
        }
    }
}
