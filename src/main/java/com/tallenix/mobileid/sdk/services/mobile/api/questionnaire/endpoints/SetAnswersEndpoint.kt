/*
 * Describes a PUT request that uploads questionnaire answers to the path segments v4.0,
 * questionnaire and answers. The formatter turns the request into JSON once, when the endpoint is
 * built.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.requests.AnswersRequest

class SetAnswersEndpoint(request: AnswersRequest, formatter: JsonFormatter<AnswersRequest>) : APIEndpoint {
    /**
     * Serialization happens at construction, so a formatter failure appears when the endpoint is
     * created, not when it is sent.
     */
    override val body: String = formatter.toJson(request).toString()
    override val method = HTTPMethod.PUT
    override val pathParams = listOf("v4.0", "questionnaire", "answers")
    override val queryParams = emptyList<Pair<String, String>>()

    companion object
}
