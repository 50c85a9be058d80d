package com.tallenix.mobileid.sdk.services.mobile.api.subject.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint

/**
 * Construtor do endpoint de obtenção de um subject
 *
 * @param id subjectId do subject a ser obtido
 */
class GetSubjectEndpoint(id: String) : APIEndpoint {

    override val method = HTTPMethod.GET
    /**
     * This is the same path as deletion; only the HTTP method tells the two requests apart.
     */
    override val pathParams = listOf("v4.0", "subjects", id)
    override val queryParams = emptyList<Pair<String, String>>()
    override val body: String? = null

    companion object

}
