/*
 * Holds top-level flags for performance logging, terms display and error codes, plus the nested
 * feature settings, mapped from the aliased API settings model.
 */
package com.tallenix.mobileid.sdk.enrolment.data.configurations.model

import com.tallenix.mobileid.sdk.services.mobile.api.configurations.response.ConfigurationsSettings as ApiConfigurationsSettings

/**
 * Unlike the other models this is a plain class, so equality is by identity, and it has no
 * generated copy or toString. This also affects equality of any Configurations that holds it.
 */
class ConfigurationsSettings(
    val logPerformance: Boolean = true,
    val showTermsAndConditions: Boolean = false,
    val disableErrorCode: Boolean = false,
    val features: ConfigurationsFeatures = ConfigurationsFeatures()
) {
    companion object {
        fun fromApiConfigurationSettings(
            settings: ApiConfigurationsSettings
        ): ConfigurationsSettings {
            return ConfigurationsSettings(
                logPerformance = settings.logPerformance,
                showTermsAndConditions = settings.showTermsAndConditions,
                disableErrorCode = settings.disableErrorCode,
                features = ConfigurationsFeatures.fromApiConfigurationsFeatures(
                    settings.features
                )
            )
        }
    }
}
