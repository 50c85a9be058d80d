/*
 * Serializes a Subject into a JSONObject by passing it to the Subject companion's toJson, which
 * fulfils the JsonFormatter contract.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.json.formatter

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject
import org.json.JSONObject

class SubjectFormatter : JsonFormatter<Subject> {
    override fun toJson(obj: Subject): JSONObject = Subject.toJson(obj)
}
