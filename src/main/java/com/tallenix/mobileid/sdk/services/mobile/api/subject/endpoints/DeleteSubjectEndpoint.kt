package com.tallenix.mobileid.sdk.services.mobile.api.subject.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint

/**
 * Construtor do endpoint de deleção de um subject
 *
 * @param id subjectId do subject a ser deletado
 */
class DeleteSubjectEndpoint(id: String) : APIEndpoint {

    override val method = HTTPMethod.DELETE
    /**
     * The id becomes the last path segment, after the collection name, and no body is sent for
     * deletion.
     */
    override val pathParams = listOf("v4.0", "subjects", id)
    override val queryParams = emptyList<Pair<String, String>>()
    override val body: String? = null

    companion object

}
