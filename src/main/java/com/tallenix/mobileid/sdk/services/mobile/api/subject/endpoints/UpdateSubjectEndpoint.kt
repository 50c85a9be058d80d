package com.tallenix.mobileid.sdk.services.mobile.api.subject.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject

/**
 * Construtor do endpoint de atualização de um subject
 *
 * @property body JSON do subject a ser atualizado
 */
class UpdateSubjectEndpoint(
    subject: Subject,
    subjectFormatter: JsonFormatter<Subject>
) : APIEndpoint {

    override val method = HTTPMethod.PUT
    /**
     * The path id is taken from the subject itself, so the path and the body always come from the
     * same object.
     */
    override val pathParams = listOf("v4.0", "subjects", subject.subjectId)
    override val queryParams = emptyList<Pair<String, String>>()
    /**
     * The body is serialized once at construction, so later changes to the subject are not
     * reflected in the request.
     */
    override val body = subjectFormatter.toJson(subject).toString()

    companion object

}
