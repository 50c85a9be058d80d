/*
 * Parses a response body string into a JSONObject and passes it to
 * ConfigurationsResponse.fromJson, which builds the whole configuration tree.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.response.ConfigurationsResponse
import org.json.JSONObject

internal class ConfigurationsParser : BaseJsonErrorParser<ConfigurationsResponse>() {
    override fun fromJson(json: String): ConfigurationsResponse {
        // Malformed text, or a root that is not an object, makes org.json throw JSONException
        // here.
        val jsonObject = JSONObject(json)
        return ConfigurationsResponse.fromJson(jsonObject)
    }
}
