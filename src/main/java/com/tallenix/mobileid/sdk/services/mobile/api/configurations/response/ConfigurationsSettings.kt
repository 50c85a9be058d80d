/*
 * Parses the settings object, which holds three required boolean flags and the nested features
 * block. Each key is read with a get call, so a missing key throws.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.response

import org.json.JSONObject

data class ConfigurationsSettings(
    val logPerformance: Boolean,
    val showTermsAndConditions: Boolean,
    val disableErrorCode: Boolean,
    val features: ConfigurationsFeatures
) {
    companion object {
        fun fromJson(jsonObject: JSONObject): ConfigurationsSettings {
            // getBoolean also accepts the strings "true" and "false" in any case. Any other value,
            // or a missing key, throws JSONException.
            val logPerformance = jsonObject.getBoolean("logPerformance")
            val showTermsAndConditions = jsonObject.getBoolean("showTermsAndConditions")
            val disableErrorCode = jsonObject.getBoolean("disableErrorCode")
            val featuresJson = jsonObject.getJSONObject("features")
            val featuresResponse = ConfigurationsFeatures.fromJson(featuresJson)

            return ConfigurationsSettings(logPerformance, showTermsAndConditions, disableErrorCode, featuresResponse)
        }
    }
}
