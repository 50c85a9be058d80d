/*
 * Holds face capture thresholds for liveness, blur, head pose, open eyes, smiling, mouth opening
 * and eye distance, plus capture resolutions and a feedback interval. The companion mapper fills
 * most of these from the API model, but it does not read the resolution fields from the response.
 */
package com.tallenix.mobileid.sdk.enrolment.data.configurations.model

import com.tallenix.mobileid.sdk.services.mobile.api.configurations.response.ConfigurationsFaceCapture as ApiConfigurationsFaceCapture

/**
 * The defaults form paired ranges: Euler X and Y angles span -5 to 5, Z spans -8 to 8, and
 * intra-ocular distance spans 90 to 160. Each default min is below its max, but nothing here
 * enforces that for mapped values.
 */
data class ConfigurationsFaceCapture(
    val checkLiveness: Boolean = false,
    val enablePreBlurAnalysis: Boolean = true,
    val minBlurAcceptanceLevel: Int = 180,
    val minEulerXAngle: Float = -5f,
    val maxEulerXAngle: Float = 5f,
    val minEulerYAngle: Float = -5f,
    val maxEulerYAngle: Float = 5f,
    val minEulerZAngle: Float = -8f,
    val maxEulerZAngle: Float = 8f,
    val eyesOpenProbabilityThreshold: Double = 0.1,
    val smilingProbabilityThreshold: Double = 0.7,
    val maxMouthOpenThreshold: Double = 0.08,
    val minIntraOcularDistanceThreshold: Int = 90,
    val maxIntraOcularDistanceThreshold: Int = 160,
    val optimalResolutionWidth: Int = 1280,
    val optimalResolutionHeight: Int = 720,
    val streamResolutionWidth: Int = 480,
    val streamResolutionHeight: Int = 640,
    val imageResolutionWidth: Int = 1920,
    val imageResolutionHeight: Int = 1440,
    val feedbackInterval: Float = 0f
) {
    companion object {
        /**
         * Copies every threshold field and feedbackInterval by name. The six optimal, stream and
         * image width and height fields keep their defaults (1280x720, 480x640 and 1920x1440)
         * whatever the response contains.
         */
        fun fromApiConfigurationsFaceCapture(
            biometricFaceCapture: ApiConfigurationsFaceCapture
        ): ConfigurationsFaceCapture {
            return ConfigurationsFaceCapture(
                checkLiveness = biometricFaceCapture.checkLiveness,
                enablePreBlurAnalysis = biometricFaceCapture.enablePreBlurAnalysis,
                minBlurAcceptanceLevel = biometricFaceCapture.minBlurAcceptanceLevel,
                minEulerXAngle = biometricFaceCapture.minEulerXAngle,
                maxEulerXAngle = biometricFaceCapture.maxEulerXAngle,
                minEulerYAngle = biometricFaceCapture.minEulerYAngle,
                maxEulerYAngle = biometricFaceCapture.maxEulerYAngle,
                minEulerZAngle = biometricFaceCapture.minEulerZAngle,
                maxEulerZAngle = biometricFaceCapture.maxEulerZAngle,
                eyesOpenProbabilityThreshold = biometricFaceCapture.eyesOpenProbabilityThreshold,
                smilingProbabilityThreshold = biometricFaceCapture.smilingProbabilityThreshold,
                maxMouthOpenThreshold = biometricFaceCapture.maxMouthOpenThreshold,
                minIntraOcularDistanceThreshold = biometricFaceCapture.minIntraOcularDistanceThreshold,
                maxIntraOcularDistanceThreshold = biometricFaceCapture.maxIntraOcularDistanceThreshold,
                feedbackInterval = biometricFaceCapture.feedbackInterval
            )
        }
    }
}
