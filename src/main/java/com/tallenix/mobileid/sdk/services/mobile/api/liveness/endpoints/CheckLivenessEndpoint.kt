/*
 * Describes the liveness check as a POST endpoint with no query parameters, whose JSON body is
 * built from the request once, when the endpoint is constructed.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessRequest

class CheckLivenessEndpoint(request: CheckLivenessRequest, jsonFormatter: JsonFormatter<CheckLivenessRequest>) : APIEndpoint {

    /**
     * Serialized in the constructor, so the body string stays fixed for this endpoint's lifetime.
     */
    override val body: String = jsonFormatter.toJson(request).toString()
    override val method: HTTPMethod = HTTPMethod.POST
    override val pathParams: List<String> = listOf("v4.0", "biometric-engine", "liveness")
    override val queryParams: List<Pair<String, String>> = emptyList()

    companion object
}
