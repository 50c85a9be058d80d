/*
 * Describes a POST to the v4.0/biometric-engine/match path with no query parameters, whose body is
 * the match request serialized to JSON.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.requests.MatchRequest
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter

class MatchEndpoint(
    request: MatchRequest,
    formatter: JsonFormatter<MatchRequest>
): APIEndpoint {
    override val pathParams: List<String> = listOf(
        "v4.0",
        "biometric-engine",
        "match"
    )

    override val queryParams: List<Pair<String, String>> = listOf()

    override val method: HTTPMethod = HTTPMethod.POST

    /**
     * The body is serialized once when the endpoint is built, so later changes to the request do
     * not alter it.
     */
    override val body: String = formatter.toJson(request).toString()

    companion object
}
