/*
 * Describes the HTTP POST that sends one log entry for a given feature, with a JSON body and no
 * query parameters.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogRequest

internal class SendLogEndpoint(
    feature: Feature,
    request: LogRequest,
    jsonFormatter: JsonFormatter<LogRequest>
): APIEndpoint {

    /**
     * Serialized once, when the endpoint is constructed, through the injected formatter.
     */
    override val body = jsonFormatter.toJson(request).toString()
    override val method = HTTPMethod.POST
    /**
     * These are path segments in order: the version constant, the fixed "logging" segment, then
     * the feature's featureName.
     */
    override val pathParams = listOf("$API_VERSION", "logging", feature.featureName)
    override val queryParams = listOf<Pair<String, String>>()

    companion object {
        private const val API_VERSION = "v4.0"
    }
}
