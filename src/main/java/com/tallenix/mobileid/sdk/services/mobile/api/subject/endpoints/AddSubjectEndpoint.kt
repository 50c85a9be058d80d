package com.tallenix.mobileid.sdk.services.mobile.api.subject.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject

/**
 * Construtor do endpoint de registro de um subject
 *
 * @property body JSON do subject a ser registrado
 */
class AddSubjectEndpoint(subject: Subject, subjectFormatter: JsonFormatter<Subject>) : APIEndpoint {

    override val method = HTTPMethod.POST
    /**
     * There is no id segment, since creation targets the subjects collection itself.
     */
    override val pathParams = listOf("v4.0", "subjects")
    override val queryParams = emptyList<Pair<String, String>>()
    /**
     * The body is serialized once at construction, so changes to the subject after the endpoint is
     * built are not sent.
     */
    override val body = subjectFormatter.toJson(subject).toString()

    companion object

}
