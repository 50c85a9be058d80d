/*
 * Describes a GET request for questionnaires. It is sent to the path segments v4.0 and
 * questionnaire, with no query parameters and no body.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint

class GetQuestionnairesEndpoint : APIEndpoint {
    override val method = HTTPMethod.GET
    override val pathParams = listOf("v4.0", "questionnaire")
    override val queryParams = emptyList<Pair<String, String>>()
    override val body: String? = null

    companion object
}
