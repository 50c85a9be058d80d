/*
 * Adapts LogRequest's own toJson to the JsonFormatter interface, so SendLogEndpoint can build its
 * body through any formatter it is given.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.logs.json.formatter

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.logs.models.LogRequest
import org.json.JSONObject

internal class LogFormatter : JsonFormatter<LogRequest> {
    override fun toJson(obj: LogRequest): JSONObject = LogRequest.toJson(obj)
}
