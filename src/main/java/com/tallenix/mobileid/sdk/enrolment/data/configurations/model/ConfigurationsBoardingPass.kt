/*
 * Holds the boarding pass expiry period, mapped from the API model of the same name that is
 * imported under an alias.
 */
package com.tallenix.mobileid.sdk.enrolment.data.configurations.model

import com.tallenix.mobileid.sdk.services.mobile.api.configurations.response.ConfigurationsBoardingPass as ApiConfigurationsBoardingPass

data class ConfigurationsBoardingPass(
    val expiryDays: Int = 1
) {
    companion object {
        /**
         * Copies expiryDays unchanged with no range check; the default of 1 applies only when the
         * class is constructed directly.
         */
        fun fromApiConfigurationsBoardingPass(
            boardingPass: ApiConfigurationsBoardingPass
        ): ConfigurationsBoardingPass {
            return ConfigurationsBoardingPass(
                expiryDays = boardingPass.expiryDays
            )
        }
    }
}
