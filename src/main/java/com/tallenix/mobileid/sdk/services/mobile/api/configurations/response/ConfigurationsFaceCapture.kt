/*
 * Reads face-capture thresholds from a JSON block in which every key is optional and has a fixed
 * fallback. Euler angles and the feedback interval are read as Double and narrowed to Float.
 * Probabilities and the mouth threshold stay Double, and the blur level and intra-ocular distances
 * are Int.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.response

import org.json.JSONObject

data class ConfigurationsFaceCapture(
    val checkLiveness: Boolean,
    val enablePreBlurAnalysis: Boolean,
    val minBlurAcceptanceLevel: Int,
    val minEulerXAngle: Float,
    val maxEulerXAngle: Float,
    val minEulerYAngle: Float,
    val maxEulerYAngle: Float,
    val minEulerZAngle: Float,
    val maxEulerZAngle: Float,
    val eyesOpenProbabilityThreshold: Double,
    val smilingProbabilityThreshold: Double,
    val maxMouthOpenThreshold: Double,
    val minIntraOcularDistanceThreshold: Int,
    val maxIntraOcularDistanceThreshold: Int,
    val feedbackInterval: Float
) {
    companion object {
        /**
         * Every field uses an opt call, which returns the given default when the key is missing or
         * its value cannot be converted. An empty object therefore yields a full set of defaults
         * instead of throwing.
         */
        fun fromJson(jsonObject: JSONObject): ConfigurationsFaceCapture {

            return ConfigurationsFaceCapture(
                checkLiveness = jsonObject.optBoolean("checkLiveness", true),
                enablePreBlurAnalysis = jsonObject.optBoolean("enablePreBlurAnalysis", true),
                minBlurAcceptanceLevel = jsonObject.optInt("minBlurAcceptanceLevel", 180),
                minEulerXAngle = jsonObject.optDouble("minEulerXAngle", -5.0).toFloat(),
                maxEulerXAngle = jsonObject.optDouble("maxEulerXAngle", 5.0).toFloat(),
                minEulerYAngle = jsonObject.optDouble("minEulerYAngle", -5.0).toFloat(),
                maxEulerYAngle = jsonObject.optDouble("maxEulerYAngle", 5.0).toFloat(),
                minEulerZAngle = jsonObject.optDouble("minEulerZAngle", -8.0).toFloat(),
                maxEulerZAngle = jsonObject.optDouble("maxEulerZAngle", 8.0).toFloat(),
                eyesOpenProbabilityThreshold = jsonObject.optDouble("eyesOpenProbabilityThreshold", 0.1),
                smilingProbabilityThreshold = jsonObject.optDouble("smilingProbabilityThreshold", 0.7),
                maxMouthOpenThreshold = jsonObject.optDouble("maxMouthOpenThreshold", 0.08),
                minIntraOcularDistanceThreshold = jsonObject.optInt("minIntraOcularDistanceThreshold", 90),
                maxIntraOcularDistanceThreshold = jsonObject.optInt("maxIntraOcularDistanceThreshold", 160),
                feedbackInterval = jsonObject.optDouble("feedbackInterval", 0.0).toFloat()
            )
        }
    }
}
