/*
 * Fits MatchRequest to the JsonFormatter interface by handing off to the request's companion
 * toJson, so the JSON keys are defined in one place.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.json.formatter

import com.tallenix.mobileid.sdk.services.mobile.api.biometric.requests.MatchRequest
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import org.json.JSONObject

internal class MatchFormatter : JsonFormatter<MatchRequest> {
	override fun toJson(obj: MatchRequest): JSONObject = MatchRequest.toJson(obj)
}
