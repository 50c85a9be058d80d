/*
 * Top-level configurations model that maps the permissions string list to Feature enum values and
 * parses the required settings object.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.response

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getListOfString
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import org.json.JSONObject

data class ConfigurationsResponse(
    val permissions: List<Feature>,
    val settings: ConfigurationsSettings
) {
    companion object {
        fun fromJson(jsonObject: JSONObject): ConfigurationsResponse {
            val permissionsJson = jsonObject.getListOfString("permissions")
            val permissionsList = mutableListOf<Feature>()

            // Each string is matched against Feature.featureName. Unknown names are dropped
            // without error and JSON order is kept. A known name repeated in the JSON is added
            // once per occurrence, so a list of known, unknown and known again yields two entries.
            permissionsJson.forEach {
                Feature.values().firstOrNull { feature -> feature.featureName == it }?.let { feature ->
                    permissionsList.add(feature)
                }
            }

            val settingsJson = jsonObject.getJSONObject("settings")
            val settingsResponse = ConfigurationsSettings.fromJson(settingsJson)

            return ConfigurationsResponse(permissionsList, settingsResponse)
        }
    }
}
