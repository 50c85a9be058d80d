/*
 * Groups the per-feature settings for face capture, boarding pass and document reading. Each one
 * defaults to its own all-default instance.
 */
package com.tallenix.mobileid.sdk.enrolment.data.configurations.model

import com.tallenix.mobileid.sdk.services.mobile.api.configurations.response.ConfigurationsFeatures as ApiConfigurationsFeatures

data class ConfigurationsFeatures(
    val biometricFaceCapture: ConfigurationsFaceCapture = ConfigurationsFaceCapture(),
    val boardingPass: ConfigurationsBoardingPass = ConfigurationsBoardingPass(),
    val readDocument: ConfigurationsDocumentReader = ConfigurationsDocumentReader()
) {
    companion object {
        /**
         * Hands each nested field to that sub-model's companion mapper. Any field a sub-mapper
         * skips, such as the face capture resolutions, therefore stays at its default here too.
         */
        fun fromApiConfigurationsFeatures(
            features: ApiConfigurationsFeatures
        ): ConfigurationsFeatures {
            return ConfigurationsFeatures(
                biometricFaceCapture = ConfigurationsFaceCapture.fromApiConfigurationsFaceCapture(
                    features.biometricFaceCapture
                ),
                boardingPass = ConfigurationsBoardingPass.fromApiConfigurationsBoardingPass(
                    features.boardingPass
                ),
                readDocument = ConfigurationsDocumentReader.fromApiConfigurationsDocumentReader(
                    features.readDocument
                )
            )
        }
    }
}
