/*
 * Wire form of a match request, carrying Base64 text for both images. It serialises to JSON under
 * the candidate, reference and includeTemplate keys.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.requests

import com.tallenix.mobileid.sdk.services.mobile.api.biometric.models.IncludeTemplate
import org.json.JSONObject

data class MatchRequest(
		val candidate: String,
		val reference: String,
		val includeTemplate: IncludeTemplate
) {
	companion object {
		fun toJson(obj: MatchRequest): JSONObject {
			val json = JSONObject()
			json.put("candidate", obj.candidate)
			json.put("reference", obj.reference)
			json.put("includeTemplate", obj.includeTemplate)
			return json
		}
	}
}
